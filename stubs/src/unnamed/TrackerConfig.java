package unnamed;

import com.kakao.tiara.data.Install;

/** Stand-in for the Tiara analytics SDK's settings. */
public final class TrackerConfig {
    public String tuid;
    public String uuid;
    public String installDate;
    public Install install;
    public int sessionTimeout;
    public boolean storeIds;
    public String appVersion;
    public String deployment;
    public String adid;
    public boolean limitAdTracking;
}
