package app.consent;

import F9.A_2;

import I9.d_2;

import R9.l_2;

import S9.q_2;
import S9.r_2;

import android.content.Context;

import app.ids.CoreId;
import app.ids.MemberId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class ConsentDescriber {

    /**
     * Joins three pieces with " - ": the member labels, then the core name only when some member
     * has more than one item, then getCoreIdText(coreID).
     */
    public final String describe(Context context, CoreId coreID) {
        q_2.g(context, "context");
        q_2.g(coreID, "coreID");
        Iterable memberIds = (Iterable) MemberId.Companion.of(coreID);
        // Check whether any entry lists more than one item
        boolean shouldShowMult = false;
        // An empty Collection skips the scan. Any other Iterable is always scanned, even if it
        // yields nothing.
        if (!(memberIds instanceof Collection) || !((Collection) memberIds).isEmpty()) {
            Iterator it = memberIds.iterator();
            while (true) {
                if (!it.hasNext()) break;
                MemberId desc = (MemberId) it.next();
                // One member with more than one item is enough, so the loop stops at the first
                // hit.
                if (desc.getItems().size() > 1) {
                    shouldShowMult = true;
                    break;
                }
            }
        }
        List items = new ArrayList();
        items.add(
                A_2.o0(memberIds, ", ", null, null, 0, null, new ResourceLabelMapper(context), 30, null)
        );
        if (shouldShowMult) {
            items.add(coreID.getName());
        }
        items.add(getCoreIdText(coreID));

        return A_2.o0(items, " - ", null, null, 0, null, null, 62, null);
    }

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract Class getProviderClass();

    public abstract boolean isAvailable();

    public abstract String getCategory();

    public abstract String getCoreIdText(CoreId coreId);

    public abstract boolean isRequired();

    public abstract String getHelpText();

    public abstract Object requestConsent(Set consents, d_2 continuation);

    // Maps each entry to its string resource label
    public static final class ResourceLabelMapper extends r_2 implements l_2 {
        public final Context context;

        public ResourceLabelMapper(Context context) {
            super(1);
            this.context = context;
        }

        public final CharSequence toLabel(MemberId it) {
            q_2.g(it, "it");
            String string = context.getString(it.getLabelRes());
            q_2.f(string, "getString(...)");
            return string;
        }

        @Override
        public Object f(Object o) {
            return toLabel((MemberId) o);
        }
    }

}
