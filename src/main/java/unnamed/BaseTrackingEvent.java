/*
 * Collects the raw fields of a tracking event and turns them into the tracking library's Click and
 * Meta objects. buildClickAndMeta has to run after the string fields are set. It assigns click,
 * meta and itemMeta only when at least one of their source strings is non-empty, and otherwise
 * leaves the earlier value in place.
 */
package unnamed;

import com.kakao.tiara.data.ActionKind;
import com.kakao.tiara.data.Click;
import com.kakao.tiara.data.Meta;

public abstract class BaseTrackingEvent {
    public String screen;
    public String title;
    public String referrer;
    public ActionKind actionKind;
    public Click click;
    public Meta meta;
    public Meta itemMeta;
    public String layer1;
    public String layerCopy;
    public String metaId;
    public String metaType;
    public String metaName;
    public String itemId;
    public String itemType;
    public String itemName;

    /** Builds the click and meta objects from whichever of their fields are set. */
    public final void buildClickAndMeta() {
        // A click needs a non-empty layer1; layerCopy alone builds nothing, and it may be null in
        // the built click.
        if (this.layer1 != null && this.layer1.length() > 0) {
            this.click = new Click.Builder().layer1(this.layer1).copy(this.layerCopy).build();
        }
        // Any one non-empty id, type or name is enough; for example, setting only metaName to "x"
        // builds a Meta with a null id and a null type.
        if (this.metaId != null && this.metaId.length() > 0 || this.metaType != null && this.metaType.length() > 0 || this.metaName != null && this.metaName.length() > 0) {
            this.meta = new Meta.Builder().id(this.metaId).type(this.metaType).name(this.metaName).build();
        }
        if (this.itemId != null && this.itemId.length() > 0 || this.itemType != null && this.itemType.length() > 0 || this.itemName != null && this.itemName.length() > 0) {
            this.itemMeta = new Meta.Builder().id(this.itemId).type(this.itemType).name(this.itemName).build();
        }
    }
}
