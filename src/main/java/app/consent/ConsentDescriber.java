/*
 * Base class for consent providers. Subclasses supply the title, category, availability and the
 * consent request. describe builds a one-line summary for a CoreId by joining three parts with " -
 * ": the member labels, then the core name when any member holds more than one item, then the
 * subclass's id text.
 */
package app.consent;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import app.ids.CoreId;
import app.ids.MemberId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class ConsentDescriber {

    public final String describe(Context context, CoreId coreID) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(coreID, "coreID");
        Iterable memberIds = MemberId.Companion.of(coreID);
        // Check whether any entry lists more than one item
        boolean showCoreName = false;
        // The emptiness test skips the scan for an empty collection. With no members, showCoreName
        // stays false and the label part becomes an empty string.
        if (!(memberIds instanceof Collection) || !((Collection) memberIds).isEmpty()) {
            Iterator it = memberIds.iterator();
            while (true) {
                if (!it.hasNext()) break;
                MemberId member = (MemberId) it.next();
                if (member.getItems().size() > 1) {
                    showCoreName = true;
                    break;
                }
            }
        }
        List items = new ArrayList();
        // Joins the labels with ", " with no limit. For example, members labelled Camera and Mic,
        // one of them with two items, give "Camera, Mic - <core name> - <id text>".
        items.add(
                CollectionsKt.joinToString(memberIds, ", ", "", "", -1, "...", new ResourceLabelMapper(context))
        );
        if (showCoreName) {
            items.add(coreID.getName());
        }
        items.add(getCoreIdText(coreID));

        return CollectionsKt.joinToString(items, " - ", "", "", -1, "...", null);
    }

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract Class getProviderClass();

    public abstract boolean isAvailable();

    public abstract String getCategory();

    public abstract String getCoreIdText(CoreId coreId);

    public abstract boolean isRequired();

    public abstract String getHelpText();

    /**
     * Takes a Continuation, so Kotlin callers see it as a suspending function.
     */
    public abstract Object requestConsent(Set consents, Continuation continuation);

    // Maps each entry to its string resource label
    public static final class ResourceLabelMapper extends Lambda implements Function1 {
        public final Context context;

        public ResourceLabelMapper(Context context) {
            // Arity 1, matching the single argument that invoke takes.
            super(1);
            this.context = context;
        }

        public final CharSequence toLabel(MemberId it) {
            Intrinsics.checkNotNullParameter(it, "it");
            String string = context.getString(it.getLabelRes());
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }

        @Override
        public Object invoke(Object o) {
            return toLabel((MemberId) o);
        }
    }

}
