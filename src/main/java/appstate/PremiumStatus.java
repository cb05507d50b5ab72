/*
 * Value type describing one premium purchase: whether it is active, when it was bought, its token,
 * order and product ids, and the features it grants. Equality, hashing and the text form all cover
 * the same six fields, so two statuses built from the same purchase data compare equal and hash
 * alike.
 */
package appstate;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PremiumStatus {
    public final boolean active;
    public List<String> features;
    public final String orderId;
    public final long purchasedAt;
    public final String purchaseToken;
    public final String productId;

    /**
     * The three strings and features are rejected when null; active and purchasedAt are primitives
     * and take any value, zero included.
     */
    public PremiumStatus(boolean active, long purchasedAt, String purchaseToken, String orderId, String productId, List<String> features) {
        Intrinsics.checkNotNull(purchaseToken, "purchaseToken");
        Intrinsics.checkNotNull(orderId, "orderId");
        Intrinsics.checkNotNull(productId, "productId");
        Intrinsics.checkNotNull(features, "features");
        this.active = active;
        this.purchasedAt = purchasedAt;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.productId = productId;
        this.features = features;
    }

    public final boolean isActive() {
        return active;
    }

    /**
     * Gives the same answer as isActive, since both read active.
     */
    public final boolean isPremium() {
        return active;
    }

    // Lets Kotlin destructure a status as (active).
    public final boolean component1() {
        return active;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PremiumStatus)) {
            return false;
        }
        PremiumStatus premiumStatus = (PremiumStatus) obj;
        if (this.active != premiumStatus.active) {
            return false;
        }
        if (this.purchasedAt != premiumStatus.purchasedAt) {
            return false;
        }
        if (!Intrinsics.areEqual(this.purchaseToken, premiumStatus.purchaseToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderId, premiumStatus.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productId, premiumStatus.productId)) {
            return false;
        }
        // features is compared by content, so two distinct lists holding the same entries in the
        // same order count as equal.
        if (!Intrinsics.areEqual(this.features, premiumStatus.features)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields with a multiplier of 31, seeded by Boolean.hashCode(active), which is
        // 1231 for true and 1237 for false. The result changes if features is reassigned or its
        // content changes.
        return (((((((((Boolean.hashCode(this.active) * 31) + Long.hashCode(this.purchasedAt)) * 31) + this.purchaseToken.hashCode()) * 31) + this.orderId.hashCode()) * 31) + this.productId.hashCode()) * 31) + this.features.hashCode();
    }

    public String toString() {
        return "PremiumStatus(isActive=" + this.active + ", purchasedAt=" + this.purchasedAt + ", purchaseToken=" + this.purchaseToken + ", orderId=" + this.orderId + ", productId=" + this.productId + ", features=" + this.features + ")";
    }
}
