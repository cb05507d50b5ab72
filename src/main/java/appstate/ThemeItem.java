/*
 * Describes one theme: an id and display name, four colour ints, three more ints named for
 * preview, portrait and landscape, and whether premium is required. Only unlocked can change after
 * construction, through setUnlocked. Equality and hashing cover all eleven fields, unlocked
 * included, so the same theme before and after unlocking is not equal.
 */
package appstate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeItem {
    public final int faceButtonColor;
    public final int modButtonColor;
    public final int textColor;
    public final int strokeColor;
    public final int previewRes;
    public final int portraitRes;
    public final int landscapeRes;
    public final String themeName;
    public final String themeId;
    public final boolean requiredPremium;
    public boolean unlocked;

    /**
     * Stores every argument unchanged; only id and name are checked, and a null in either is
     * rejected before any field is set.
     */
    public ThemeItem(String id, String name, int faceButtonColor, int modButtonColor, int textColor, int strokeColor, int previewRes, int portraitRes, int landscapeRes, boolean requiredPremium, boolean unlocked) {
        Intrinsics.checkNotNull(id, "id");
        Intrinsics.checkNotNull(name, "name");
        this.themeId = id;
        this.themeName = name;
        this.faceButtonColor = faceButtonColor;
        this.modButtonColor = modButtonColor;
        this.textColor = textColor;
        this.strokeColor = strokeColor;
        this.previewRes = previewRes;
        this.portraitRes = portraitRes;
        this.landscapeRes = landscapeRes;
        this.requiredPremium = requiredPremium;
        this.unlocked = unlocked;
    }

    public final String getThemeId() {
        return this.themeId;
    }

    public final String getThemeName() {
        return this.themeName;
    }

    public final int getFaceButtonColor() {
        return this.faceButtonColor;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final int getStrokeColor() {
        return this.strokeColor;
    }

    public final int getPreviewRes() {
        return this.previewRes;
    }

    public final int getPortraitRes() {
        return this.portraitRes;
    }

    public final int getLandscapeRes() {
        return this.landscapeRes;
    }

    public final boolean isRequiredPremium() {
        return this.requiredPremium;
    }

    public final boolean isUnlocked() {
        return this.unlocked;
    }

    public final void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    // Bits 0x200 and 0x400 of defaultsMask select the default (false) for requiredPremium and unlocked
    public ThemeItem(String id, String name, int faceButtonColor, int modButtonColor, int textColor, int strokeColor, int previewRes, int portraitRes, int landscapeRes, boolean requiredPremium, boolean unlocked, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Worked example: defaultsMask 512 makes requiredPremium false whatever was passed and
        // keeps unlocked as passed; 1536 sets both bits and forces both to false; 0 passes both
        // through. Other bits of the mask change nothing here, and the marker argument is never
        // read.
        this(id, name, faceButtonColor, modButtonColor, textColor, strokeColor, previewRes, portraitRes, landscapeRes, (defaultsMask & 512) != 0 ? false : requiredPremium, (defaultsMask & 1024) != 0 ? false : unlocked);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeItem)) {
            return false;
        }
        ThemeItem themeItem = (ThemeItem) obj;
        // Returns false at the first differing field, starting with the id and name strings; the
        // int and boolean fields are then compared by value.
        if (!Intrinsics.areEqual(this.themeId, themeItem.themeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.themeName, themeItem.themeName)) {
            return false;
        }
        if (this.faceButtonColor != themeItem.faceButtonColor) {
            return false;
        }
        if (this.modButtonColor != themeItem.modButtonColor) {
            return false;
        }
        if (this.textColor != themeItem.textColor) {
            return false;
        }
        if (this.strokeColor != themeItem.strokeColor) {
            return false;
        }
        if (this.previewRes != themeItem.previewRes) {
            return false;
        }
        if (this.portraitRes != themeItem.portraitRes) {
            return false;
        }
        if (this.landscapeRes != themeItem.landscapeRes) {
            return false;
        }
        if (this.requiredPremium != themeItem.requiredPremium) {
            return false;
        }
        if (this.unlocked != themeItem.unlocked) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each int field is added as is and each boolean through Boolean.hashCode (1231 for true,
        // 1237 for false), after the running total is multiplied by 31. Because unlocked is added
        // last, flipping it moves the hash by exactly 6.
        return (((((((((((((((((((this.themeId.hashCode() * 31) + this.themeName.hashCode()) * 31) + this.faceButtonColor) * 31) + this.modButtonColor) * 31) + this.textColor) * 31) + this.strokeColor) * 31) + this.previewRes) * 31) + this.portraitRes) * 31) + this.landscapeRes) * 31) + Boolean.hashCode(this.requiredPremium)) * 31) + Boolean.hashCode(this.unlocked);
    }

    public String toString() {
        // Labels the two booleans isRequiredPremium and isUnlocked rather than by their field
        // names.
        return "ThemeItem(id=" + this.themeId + ", name=" + this.themeName + ", faceButtonColor=" + this.faceButtonColor + ", modButtonColor=" + this.modButtonColor + ", textColor=" + this.textColor + ", strokeColor=" + this.strokeColor + ", previewRes=" + this.previewRes + ", portraitRes=" + this.portraitRes + ", landscapeRes=" + this.landscapeRes + ", isRequiredPremium=" + this.requiredPremium + ", isUnlocked=" + this.unlocked + ")";
    }
}
