package unnamed;

/** Stand-in for the Tiara analytics SDK's session ids. */
public final class SessionIds {
    public final String tsid;
    public final String suid;
    public final String isuid;

    public SessionIds(String tsid, String suid, String isuid) {
        this.tsid = tsid;
        this.suid = suid;
        this.isuid = isuid;
    }
}
