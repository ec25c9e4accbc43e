/*
 * Shows the entries of a 3-D Secure select challenge in a ListView, keeps the chosen entries in a
 * LinkedHashSet, and reports them to the SelectChallengeListener when the submit button is tapped.
 * bindChallengeImpl picks one of two adapters from the challenge's ACS UI type. Each row gets an
 * ItemHolder subclass. In the single-choice holder a checked box replaces the whole selection, and
 * in the multi-choice holder a checked box adds its entry and an unchecked box removes it. Rows
 * read their checked state back through isSelected, so the set is the one record of the selection
 * and the check boxes mirror it. SavedState writes the set to a parcel and restoreState rebuilds
 * both the set and the visible check boxes from it. The static route methods pick their branch
 * from the sum of their first two key arguments, and they share a group of static counters.
 */
package com.adyen.threeds2.internal.ui.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import guard.cipher.CipherCursor;

import com.adyen.threeds2.R;
import com.adyen.threeds2.internal.api.challenge.model.NativeChallenge;
import com.adyen.threeds2.internal.api.challenge.model.SelectChallenge;
import com.adyen.threeds2.internal.api.challenge.model.SelectInfo;
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionRequestedChecker;
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.EnabledInputMethods;
import com.adyen.threeds2.internal.ui.listener.SelectChallengeListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The selection lives in selectedInfos. Check box listeners change that set, and rows are drawn
 * from it, so any change to the selection rules has to keep the set and the visible boxes in step.
 */
public final class SelectChallengeView extends BaseChallengeView {
    /**
     * stateBase, stateSlot, stateIndex and stateOffset are static, so every instance of this view
     * shares them. Methods add a constant to one of them and store the result modulo 128 in
     * another, and in several methods the parity of that result picks between two branches.
     */
    private static int stateBase;
    private final ListView challengeList;
    private static int stateSlot = 1;
    private static int stateIndex = 1;
    /**
     * LinkedHashSet keeps insertion order, which is the order selectedNames reports and SavedState
     * writes. Adding an entry that is already present leaves one copy, and presence is decided by
     * SelectInfo equals and hashCode.
     */
    private final Set<SelectInfo> selectedInfos;
    private static int stateOffset;
    /**
     * onClick compares clicked views against this button to tell a submit from other clicks
     * handled by the superclass.
     */
    private final Button submitButton;
    // Round keys of the string decoder.
    private static char roundKeyD = '\u1042';
    private static char roundKeyB = '\ufa6f';
    private static char roundKeyC = '\ub300';
    private static char roundKeyA = '\ubce5';

    /**
     * Chains to the two-argument constructor with no attributes, which in turn passes a default
     * style of 0.
     */
    public SelectChallengeView(Context context) {
        this(context, (AttributeSet) null);
    }

    // Decodes an encrypted string literal into result[0].
    private static void decode(String s, int length, Object[] result) {
        int i1 = stateIndex + 53;
        stateOffset = i1 % 128;
        if ((i1 % 2 != 0 ? 0 : 55) == 55) {
            // A non-null s makes the test 0, so the condition is false and s.toCharArray() is the
            // branch taken.
            char[] input = (char[]) ((s != null ? 0 : 1) != 0 ? s : s.toCharArray());
            CipherCursor cursor = new CipherCursor();
            char[] output = new char[input.length];
            cursor.position = 0;
            // block holds the current pair: block[0] is the char at the cursor and block[1] the
            // one after it.
            char[] block = new char[2];
            while (true) {
                int i2 = cursor.position;
                // The loop ends once the cursor reaches the end of the input. new String then
                // throws StringIndexOutOfBoundsException if length is larger than the output
                // array.
                if ((i2 < input.length ? 57 : 13) != 57) {
                    result[0] = new String(output, 0, length);
                    return;
                }
                int i3 = stateIndex + 61;
                stateOffset = i3 % 128;
                int i4 = i3 % 2;
                block[0] = input[i2];
                i2++;
                block[1] = input[i2];
                // sum is an int that starts at 58224 and drops by 40503 after each round, so it
                // runs 58224, 17721, -22782 and keeps falling.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Each round rewrites block[1] from block[0], then block[0] from the new
                    // block[1]. The XOR with the long constant is cast to int and then to char, so
                    // only its low 16 bits reach the sum.
                    block[1] = PermissionRequestedChecker.mixRound(block[1],
                            block[0] + sum ^ (block[0] << 4) + (char) (int) (roundKeyA ^ 0x7ccf099184049c05L),
                            block[0] >>> 5, roundKeyB);
                    block[0] = PermissionRequestedChecker.mixRound(block[0],
                            block[1] + sum ^ (block[1] << 4) + (char) (int) (roundKeyC ^ 0x7ccf099184049c05L),
                            block[1] >>> 5, roundKeyD);
                    sum -= 40503;
                }
                // The mixed pair overwrites the output slots at the cursor's current position
                // before advance moves the cursor on, so output lines up with input.
                int index = cursor.position;
                output[index] = block[0];
                output[index + 1] = block[1];
                EnabledInputMethods.Companion.advance(cursor, cursor);
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Binds the multi-select adapter or answers whether an entry is selected, as chosen by the key arguments.
    public static Object route(Object[] args, int i, int i1, int i2) {
        int i3 = ~i1;
        int i4 = ~i2;
        int i5 = ~i;
        int i6 = ~(i | i1);
        Boolean result;
        // Worked bit by bit, this arithmetic comes to i + i1 and the third argument cancels out.
        // isSelected passes 620941890 and -620941889, which sum to 1 and take the membership
        // branch. dispatchBind's keys sum to 0 and take the adapter branch.
        if (i * 371 + i1 * 371 + (~(i3 | i4) | ~(i5 | i2)) * -370 + (~(i2 | i3) | ~(i4 | i5) | i6) * -370 + i6 * 370
                != 1) {
            SelectChallengeView view = (SelectChallengeView) args[0];
            List<SelectInfo> challengeSelectInfo = ((SelectChallenge) args[1]).getChallengeSelectInfo();
            // The old selection is cleared before the new adapter starts asking isSelected, so
            // every row binds unchecked. Unlike bindList, this path preselects nothing.
            view.clearSelection();
            view.challengeList.setAdapter(new SelectChallengeView$1(view, challengeSelectInfo));
            int i7 = stateBase + 15;
            stateSlot = i7 % 128;
            int i8 = i7 % 2;
            result = null;
        } else {
            SelectChallengeView view = (SelectChallengeView) args[0];
            SelectInfo info = (SelectInfo) args[1];
            int i7 = stateBase + 19;
            stateSlot = i7 % 128;
            int i8 = i7 % 2;
            // Uses the same equals-based test that select and deselect use, so a row counts as
            // selected whenever an equal SelectInfo is in the set.
            boolean contains = view.selectedInfos.contains(info);
            int i9 = stateBase + 79;
            stateSlot = i9 % 128;
            int i10 = i9 % 2;
            result = contains;
        }
        return result;
    }

    /**
     * ItemHolder.applyBind calls this for each row it binds. The route result is the Boolean from
     * the membership branch and is unboxed here.
     */
    final boolean isSelected(SelectInfo selectInfo) {
        return (Boolean) route(new Object[]{this, selectInfo}, 620941890, -620941889, System.identityHashCode(this));
    }

    @Override
    protected final Parcelable onSaveInstanceState() {
        // The superclass state is wrapped first, so onRestoreInstanceState can pass the same
        // object back to super and the superclass gets its own part back.
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        // setSelected stores this set itself, so until the state is written to a parcel it shares
        // the view's live selection.
        savedState.setSelected(selectedInfos);
        int i = stateSlot + 11;
        stateBase = i % 128;
        int i1 = i % 2;
        return savedState;
    }

    @Override
    protected final void onRestoreInstanceState(Parcelable parcelable) {
        int i = stateBase + 105;
        stateSlot = i % 128;
        if ((i % 2 == 0 ? 66 : 53) != 53) {
            restoreState((SavedState) parcelable);
            super.onRestoreInstanceState(parcelable);
            try {
                int i1 = 74 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            restoreState((SavedState) parcelable);
            super.onRestoreInstanceState(parcelable);
        }
    }

    /**
     * Rebuilds selectedInfos from the saved entries and then updates the attached check boxes.
     * Rows that are not attached yet take their state from isSelected when the adapter binds them
     * later.
     */
    private void restoreState(SavedState savedState) {
        int i = stateSlot + 65;
        stateBase = i % 128;
        if ((i % 2 != 0 ? 1 : 0) == 0) {
            clearSelection();
            // Each saved entry goes through select, so duplicates in the saved set collapse to one
            // entry.
            Iterator<SelectInfo> iterator = savedState.getSelected().iterator();
            while (iterator.hasNext()) {
                int i1 = stateBase + 115;
                stateSlot = i1 % 128;
                if ((i1 % 2 == 0 ? 1 : 0) != 1) {
                    select(iterator.next());
                    continue;
                }
                select(iterator.next());
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Every attached row is unchecked first, so a row left checked from before ends up
            // checked only if its entry is in the restored set.
            clearCheckedButtons();
            // syncCheckedState is run once per selected entry, so each selected row that is on
            // screen gets checked.
            for (SelectInfo info : selectedInfos) {
                syncCheckedState(info);
            }
            int i1 = stateSlot + 97;
            stateBase = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        clearSelection();
        savedState.getSelected().iterator();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public SelectChallengeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    public final void onClick(View view) {
        int i = stateSlot + 11;
        stateBase = i % 128;
        int i1 = i % 2;
        super.onClick(view);
        if (getChallengeListener() != null && view.equals(submitButton)) {
            // The button is disabled before either listener call, so later taps on it produce no
            // second submission from this method.
            submitButton.setEnabled(false);
            List<String> selectedNames = selectedNames(selectedInfos);
            // An empty selection is reported through submitNoInput, not as an empty list.
            // Otherwise names go out in set order: entries chosen B and then A give [B, A].
            if (selectedNames.isEmpty()) {
                int i3 = stateSlot + 85;
                stateBase = i3 % 128;
                int i4 = i3 % 2 != 0 ? 0 : 1;
                ((SelectChallengeListener) getChallengeListener()).submitNoInput(getWhitelistStatus());
                if (i4 != 0) {
                    return;
                }
                try {
                    int i5 = 14 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                ((SelectChallengeListener) getChallengeListener()).submitSelectChallenge(selectedNames,
                        getWhitelistStatus());
            }
        }
    }

    @NonNull
    private static List<String> selectedNames(Set<SelectInfo> set) {
        ArrayList arrayList = new ArrayList();
        int i = stateSlot + 63;
        stateBase = i % 128;
        int i1 = i % 2;
        for (SelectInfo name : set) {
            int i2 = stateSlot + 67;
            stateBase = i2 % 128;
            int i3 = i2 % 2;
            arrayList.add(name.getName());
        }
        return arrayList;
    }

    /**
     * Preselects the first entry before installing the adapter, so the first row binds checked and
     * submitting at once sends that entry. An empty choice list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    private void bindList(SelectChallenge selectChallenge) {
        List challengeSelectInfo = selectChallenge.getChallengeSelectInfo();
        clearSelection();
        // select runs after clearSelection, so exactly one entry is selected when the adapter
        // first asks isSelected.
        select((SelectInfo) challengeSelectInfo.get(0));
        challengeList.setAdapter(new SelectChallengeView$3(this, challengeSelectInfo));
        int i = stateSlot + 69;
        stateBase = i % 128;
        int i1 = i % 2;
    }

    @Override
    protected final void bindChallengeImpl(NativeChallenge nativeChallenge) {
        int i = stateBase + 43;
        stateSlot = i % 128;
        int i1 = i % 2 == 0 ? 45 : 80;
        bindChallengeImpl((SelectChallenge) nativeChallenge);
        if (i1 != 80) {
            try {
                int i2 = 75 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void bindChallenge(NativeChallenge nativeChallenge) {
        int i = stateSlot + 109;
        stateBase = i % 128;
        int i1 = i % 2;
        super.bindChallenge(nativeChallenge);
        int i2 = stateSlot + 43;
        stateBase = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Walks only the rows the ListView has as children right now, and matches each one by the
     * SelectInfo tag that applyBind put on its check box. Rows off screen are updated when they
     * are bound again.
     */
    final void syncCheckedState(SelectInfo selectInfo) {
        int i = 0;
        while ((i < challengeList.getChildCount() ? 1 : 0) == 1) {
            CompoundButton compoundButton = (CompoundButton) ((ViewGroup) challengeList.getChildAt(i)).findViewById(
                    R.id.adyen3ds2_challenge_ui_checkbox);
            // The match uses equals on the tag, the same test the selection set uses, so an equal
            // entry read back from a parcel still finds its row.
            if ((compoundButton.getTag().equals(selectInfo) ? 0 : 1) == 0) {
                int i1 = stateSlot + 97;
                stateBase = i1 % 128;
                if (i1 % 2 != 0) {
                    compoundButton.setChecked(false);
                } else {
                    compoundButton.setChecked(true);
                }
            }
            i++;
            int i1 = stateSlot + 101;
            stateBase = i1 % 128;
            int i2 = i1 % 2;
        }
    }

    /**
     * Removing an entry that is not in the set leaves the set unchanged. No check box is touched,
     * so the caller is responsible for the view side.
     */
    final void deselect(SelectInfo selectInfo) {
        int i = stateSlot + 71;
        stateBase = i % 128;
        int i1 = i % 2;
        selectedInfos.remove(selectInfo);
        int i2 = stateSlot + 89;
        stateBase = i2 % 128;
        if ((i2 % 2 != 0 ? 53 : 57) == 57) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    protected final int getChallengeLayoutId() {
        int i = stateSlot;
        int i1 = i + 125;
        stateBase = i1 % 128;
        if ((i1 % 2 != 0 ? 55 : 30) != 55) {
            i += 69;
            stateBase = i % 128;
            if ((i % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int i2 = 98 / 0;
                    return R.layout.adyen3ds2_challenge_select_ui_view_layout;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return R.layout.adyen3ds2_challenge_select_ui_view_layout;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The ACS UI type's ordinal is mapped to a case number through the table in
     * SelectChallengeView$2. The submit label and this view's click listener are set only after a
     * handled case, and onClick depends on that listener.
     */
    protected final void bindChallengeImpl(SelectChallenge selectChallenge) {
        int i = stateBase + 77;
        stateSlot = i % 128;
        int i1 = i % 2;
        switch (SelectChallengeView$2.$SwitchMap$com$adyen$threeds2$internal$api$challenge$model$type$ChallengeType[selectChallenge.getAcsUiType()
                .ordinal()]) {
            case 1:
                // Case 1 uses bindList, which preselects the first entry.
                bindList(selectChallenge);
                break;
            case 2: {
                // Case 2 goes through route, which clears the selection and installs the other
                // adapter with nothing preselected.
                dispatchBind(selectChallenge);
                int i2 = stateSlot + 23;
                stateBase = i2 % 128;
                int i3 = i2 % 2;
                break;
            }
            default: {
                // Any other UI type throws here, so the submit button is never wired for it.
                StringBuilder append = new StringBuilder();
                float complexToFloat = TypedValue.complexToFloat(0);
                // complexToFloat(0) is 0.0f, so the nested comparison yields 0 and the length
                // passed to decode is 23.
                int length = 23 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                Object[] decoded = new Object[1];
                decode("", length, decoded);
                // The exception message is the decoded text followed by the string form of the
                // unhandled UI type.
                String message = append.append(((String) decoded[0]).intern()).append(selectChallenge.getAcsUiType())
                        .toString();
                throw new RuntimeException(message);
            }
        }
        submitButton.setText(selectChallenge.getSubmitAuthenticationLabel());
        submitButton.setOnClickListener(this);
    }

    /**
     * The keys 1130278706 and -1130278706 sum to 0, which route sends to the adapter-binding
     * branch.
     */
    private void dispatchBind(SelectChallenge selectChallenge) {
        route(new Object[]{this, selectChallenge}, 1130278706, -1130278706, System.identityHashCode(this));
    }

    /**
     * Empties the set only. Check boxes keep what they show until clearCheckedButtons,
     * syncCheckedState or a rebind changes them.
     */
    final void clearSelection() {
        int i = stateSlot + 119;
        stateBase = i % 128;
        int i1 = i % 2;
        selectedInfos.clear();
        int i2 = stateSlot + 87;
        stateBase = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * The last constructor in the chain. The lookups below expect the layout to be in place once
     * the superclass constructor returns; a missing id leaves the final field null, and later
     * calls on it throw NullPointerException.
     */
    public SelectChallengeView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        selectedInfos = new LinkedHashSet();
        // Android's state saving skips views that have no id, so this fixed id is what lets
        // onSaveInstanceState and onRestoreInstanceState run for this view.
        setId(R.id.adyen3ds2_select_challenge_ui_view);
        challengeList = (ListView) findViewById(R.id.listview_challenge);
        submitButton = (Button) findViewById(R.id.button_submit_authentication);
    }

    /**
     * Unchecks every attached row that is checked. Each change goes through setChecked, so that
     * row's onCheckedChanged listener runs as well.
     */
    final void clearCheckedButtons() {
        for (int i = 0; i < challengeList.getChildCount(); i++) {
            int i1 = stateSlot + 95;
            stateBase = i1 % 128;
            if (i1 % 2 != 0) {
                CompoundButton compoundButton = (CompoundButton) ((ViewGroup) challengeList.getChildAt(i)).findViewById(
                        R.id.adyen3ds2_challenge_ui_checkbox);
                boolean isChecked = compoundButton.isChecked();
                int i2;
                try {
                    int i3 = 42 / 0;
                    i2 = isChecked ? 11 : 46;
                } catch (Throwable th) {
                    throw th;
                }
                if (i2 != 46) {
                    compoundButton.setChecked(false);
                }
            } else {
                CompoundButton compoundButton2 = (CompoundButton) ((ViewGroup) challengeList.getChildAt(i)).findViewById(
                        R.id.adyen3ds2_challenge_ui_checkbox);
                if (compoundButton2.isChecked()) {
                    compoundButton2.setChecked(false);
                }
            }
            int i2 = stateSlot + 11;
            stateBase = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    /**
     * Adding an entry that is already present changes nothing. Like deselect, it leaves the check
     * boxes alone.
     */
    final void select(SelectInfo selectInfo) {
        int i = stateSlot + 49;
        stateBase = i % 128;
        int i1 = i % 2;
        selectedInfos.add(selectInfo);
        int i2 = stateSlot + 95;
        stateBase = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Row holder for a choice that allows several entries. A row click flips the check box, and
     * the check change that follows adds or removes the entry, so both kinds of input end in the
     * same set update.
     */
    final class MultiItemHolder extends ItemHolder {
        private static int stateScratch;
        /**
         * The static handlers receive the holder through args, so they reach the view through this
         * field.
         */
        private SelectChallengeView outer;
        private static int stateAlt = 1;

        /**
         * Reads the entry from the check box tag set in applyBind. A checked box adds the entry
         * and an unchecked box removes it, and set semantics make a repeated event harmless.
         */
        private static Object toggleSelection(Object[] args) {
            MultiItemHolder holder = (MultiItemHolder) args[0];
            View view = (CompoundButton) args[1];
            boolean isChecked = (Boolean) args[2];
            int i = stateAlt;
            int i1 = i & ~0x6b | ~i & 0x6b;
            int i2 = -(-((i & 0x6b) << 1));
            int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
            stateScratch = i3 % 128;
            int i4 = i3 % 2;
            SelectInfo selectInfo = (SelectInfo) view.getTag();
            if ((isChecked ? 7 : 63) != 63) {
                int scratch = stateScratch;
                int i5 = (scratch ^ 0x2b) + ((scratch & 0x2b) << 1);
                stateAlt = i5 % 128;
                int i6 = i5 % 2;
                holder.outer.select(selectInfo);
                int scratch2 = stateScratch;
                int i7 = scratch2 & 0x1d;
                int i8 = i7 - ~(scratch2 ^ 0x1d | i7) - 1;
                stateAlt = i8 % 128;
                if ((i8 % 2 == 0 ? 0 : 1) != 1) {
                    try {
                        int i9 = 16 / 0;
                        return null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return null;
            }
            holder.outer.deselect(selectInfo);
            int i5 = stateAlt;
            int i6 = (i5 & 0x78) + (i5 | 0x78) - 1;
            stateScratch = i6 % 128;
            int i7 = i6 % 2;
            return null;
        }

        // Toggles the selection or the check box, as chosen by the key arguments.
        public static Object routeMulti(Object[] args, int i, int i1, int i2) {
            int i3 = ~i1;
            int i4 = ~i2;
            int i5 = ~(i3 | i) | ~(i3 | i4) | ~(i4 | i);
            int i6 = ~i;
            Object result;
            // This comes to i + i1. onClick's keys sum to 1 and flip the check box, while
            // onCheckedChanged's keys sum to 0 and update the selection.
            if (i * -589 + i1 * 591 + (~(i2 | (i6 | i1)) | i5) * 590 + i5 * -1180 + (~(i6 | i4) | ~(i1 | i4)) * 590 != 1) {
                result = toggleSelection(args);
            } else {
                boolean checked = false;
                ItemHolder holder = (MultiItemHolder) args[0];
                View view = (View) args[1];
                int scratch = stateScratch;
                int i7 = (scratch ^ 0x48) + ((scratch & 0x48) << 1);
                int i8 = (i7 & ~0) + (i7 | 0xffffffff);
                stateAlt = i8 % 128;
                int i9 = i8 % 2;
                CompoundButton checkBox = holder.checkBox;
                // The new state is the opposite of the current one: a checked box becomes
                // unchecked and an unchecked box becomes checked.
                if ((!checkBox.isChecked() ? 0 : 1) != 0) {
                    int i10 = stateAlt;
                    int i11 = i10 & 5;
                    int i12 = i10 ^ 5 | i11;
                    int i13 = (i11 ^ i12) + ((i12 & i11) << 1);
                    stateScratch = i13 % 128;
                    int i14 = i13 % 2;
                } else {
                    int scratch3 = stateScratch;
                    int i10 = scratch3 & 0x63;
                    int i11 = i10 + (scratch3 ^ 0x63 | i10);
                    int i12 = i11 % 128;
                    stateAlt = i12;
                    int i13 = i11 % 2;
                    int i14 = i12 & 0x49;
                    int i15 = (i12 | 0x49) & ~i14;
                    int i16 = -(-(i14 << 1));
                    int i17 = ((i15 | i16) << 1) - (i15 ^ i16);
                    stateScratch = i17 % 128;
                    int i18 = i17 % 2;
                    checked = true;
                }
                // setChecked fires onCheckedChanged when the state changes, and that call runs
                // toggleSelection to update the set.
                checkBox.setChecked(checked);
                int i10 = stateScratch + 15 - 1 - 1;
                stateAlt = i10 % 128;
                int i11 = i10 % 2;
                result = null;
            }
            return result;
        }

        @Override
        public final void onClick(View view) {
            routeMulti(new Object[]{this, view}, 1427880347, -1427880346, System.identityHashCode(this));
        }

        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
            // The checked flag is boxed into args[2], which toggleSelection unboxes.
            routeMulti(new Object[]{this, compoundButton, z}, -1440132937, 1440132937, System.identityHashCode(this));
        }

        /**
         * Keeps its own reference to the enclosing view so the static handlers can call select and
         * deselect on it.
         */
        MultiItemHolder(View view) {
            super(view);
            this.outer = SelectChallengeView.this;
        }
    }

    /**
     * Carries the selection across view recreation. writeToParcel writes the superclass state
     * first and then the selected entries as a Parcelable array, and the Parcel constructor reads
     * them back in that same order.
     */
    static final class SavedState extends BaseSavedState {
        private static int stateA;
        /**
         * Starts empty, so a parcel holding a null array restores no selection.
         */
        private Set<SelectInfo> selected = new LinkedHashSet<>();
        private static int stateB = 1;
        public static final Parcelable.Creator<SavedState> CREATOR;

        static {
            // Android looks up the public static CREATOR field by name to rebuild SavedState from
            // a parcel. Both of its methods dispatch through routeCreator.
            CREATOR = new Parcelable.Creator() {
                private static int stateC;
                private static int stateD = 1;

                // Creates a state, an array or a state from a parcel, as chosen by the key arguments.
                public static Object routeCreator(Object[] args, int i, int i1, int i2) {
                    int i3 = ~i1;
                    int i4 = ~(i3 | i2);
                    // This comes to i + i1. createFromParcel's keys give 0 (createEntry),
                    // createArray's give 1 (allocateArray), newArray's give 2 (newArrayEntry), and
                    // the parcel keys used by createEntry and fromParcel give 3 (construct).
                    int i5 = i * -244 + i1 * 246 + (~(~i2 | i3) | ~(i3 | i)) * -245 + i4 * -245 + (i | i4) * 245;
                    return i5 != 1
                            ? i5 != 2 ? i5 != 3 ? createEntry(args) : construct(args) : newArrayEntry(args)
                            : allocateArray(args);
                }

                // Called from newArrayEntry with the size that newArray was asked for.
                private static SavedState[] createArray(int i) {
                    return (SavedState[]) routeCreator(new Object[]{Integer.valueOf(i)}, -1171684556, 1171684557, i);
                }

                private static Object newArrayEntry(Object[] args) {
                    // args[0] is the creator passed by newArray, and nothing here uses it beyond
                    // the cast.
                    Parcelable.Creator creator = (Parcelable.Creator) args[0];
                    int size = ((Number) args[1]).intValue();
                    int counter = stateD;
                    int i = counter & 9;
                    int i1 = (counter ^ 9 | i) << 1;
                    int i2 = -((counter | 9) & ~i);
                    int i3 = (i1 & i2) + (i2 | i1);
                    stateC = i3 % 128;
                    SavedState[] states;
                    if ((i3 % 2 != 0 ? 83 : 38) != 38) {
                        states = (SavedState[]) routeCreator(new Object[]{Integer.valueOf(size)}, -1171684556,
                                1171684557, size);
                        try {
                            int i4 = 55 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        states = (SavedState[]) routeCreator(new Object[]{Integer.valueOf(size)}, -1171684556,
                                1171684557, size);
                    }
                    int counter2 = stateC;
                    int i4 = (counter2 & ~0x2d | ~counter2 & 0x2d) - ~-(-((counter2 & 0x2d) << 1)) - 1;
                    stateD = i4 % 128;
                    int i5 = i4 % 2;
                    return states;
                }

                private static SavedState fromParcel(Parcel parcel) {
                    // The time-based third key has no effect, because only the first two keys
                    // choose the branch, and they sum to 3.
                    return (SavedState) routeCreator(new Object[]{parcel}, 1316590378, -1316590375,
                            (int) System.currentTimeMillis());
                }

                // Allocates an array of the given size with every slot null. A negative size
                // throws NegativeArraySizeException.
                private static Object allocateArray(Object[] args) {
                    int i = 0;
                    int size = ((Number) args[0]).intValue();
                    int counter = stateD;
                    int i1 = counter & 0x1f;
                    int i2 = (counter ^ 0x1f | i1) << 1;
                    int i3 = -(~i1 & (counter | 0x1f));
                    int i4 = (i2 & i3) + (i2 | i3);
                    stateC = i4 % 128;
                    int i5 = i4 % 2 != 0 ? 1 : 0;
                    SavedState[] states = new SavedState[size];
                    if (i5 == 1) {
                        try {
                            int i6 = 56 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    int i6 = (counter & 0x41) + (counter | 0x41);
                    stateC = i6 % 128;
                    if ((i6 % 2 == 0 ? 1 : i) != 0) {
                        return states;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }

                // Reached from createFromParcel. It forwards the parcel with keys that sum to 3,
                // so the parcel reaches construct.
                private static Object createEntry(Object[] args) {
                    Parcelable.Creator creator = (Parcelable.Creator) args[0];
                    Parcel parcel = (Parcel) args[1];
                    int counter = stateC;
                    int i = counter & 0x63;
                    int i1 = i + (counter ^ 0x63 | i);
                    stateD = i1 % 128;
                    int i2 = i1 % 2 == 0 ? 0 : 1;
                    Object[] nested = new Object[1];
                    if (i2 != 0) {
                        nested[0] = parcel;
                        return (SavedState) routeCreator(nested, 1316590378, -1316590375,
                                (int) System.currentTimeMillis());
                    }
                    nested[0] = parcel;
                    SavedState state = (SavedState) routeCreator(nested, 1316590378, -1316590375,
                            (int) System.currentTimeMillis());
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }

                // Builds the state through the Parcel constructor, which reads the superclass part
                // and then the selection.
                private static Object construct(Object[] args) {
                    Parcel parcel = (Parcel) args[0];
                    SavedState state = new SavedState(parcel);
                    int counter = stateC;
                    int i = counter & 0x73;
                    int i1 = counter ^ 0x73 | i;
                    int i2 = ((i | i1) << 1) - (i1 ^ i);
                    stateD = i2 % 128;
                    if ((i2 % 2 == 0 ? 35 : 62) != 35) {
                        return state;
                    }
                    try {
                        int i3 = 36 / 0;
                        return state;
                    } catch (Throwable e) {
                        throw e;
                    }
                }

                @Override
                public final Object createFromParcel(Parcel parcel) {
                    return routeCreator(new Object[]{this, parcel}, 1369065149, -1369065149,
                            System.identityHashCode(this));
                }

                @Override
                public final Object[] newArray(int i) {
                    return (Object[]) routeCreator(new Object[]{this, Integer.valueOf(i)}, 637608197, -637608195, i);
                }
            };
            int i = stateA;
            int i1 = i ^ 0x75;
            int i2 = (i & 0x75 | i1) << 1;
            int i3 = -i1;
            int i4 = (i2 & i3) + (i2 | i3);
            stateB = i4 % 128;
            int i5 = i4 % 2;
        }

        // Reads the selection, writes the parcel, stores a selection or describes the contents,
        // as chosen by the key arguments.
        public static Object routeState(Object[] args, int i, int i1, int i2) {
            int i3 = ~i;
            int i4 = ~i2;
            int i5 = ~i1;
            int i6 = i3 | i5;
            // This comes to i + i1. getSelected's keys give 0, describeContents' give 1,
            // writeToParcel's give 2 and setSelected's give 3.
            int i7 = i * 868 + i1 * 868 + (~(i3 | i4) | ~(i5 | i4)) * -867 + (~i6 | ~(i3 | i2) | ~(i5 | i2)) * -1734
                    + (~(i | i5 | i2) | (~(i1 | i3 | i2) | ~(i4 | i6))) * 867;
            int i8 = 1;
            Object result;
            if (i7 != 1) {
                if (i7 != 2) {
                    if (i7 != 3) {
                        SavedState savedState = (SavedState) args[0];
                        int i9 = stateA;
                        int i10 = (i9 ^ 0x29) + ((i9 & 0x29) << 1);
                        stateB = i10 % 128;
                        int i11 = i10 % 2;
                        // Returns the stored set itself, not a copy, so callers see its live
                        // contents.
                        result = savedState.selected;
                        int i12 = i9 & 0x17;
                        int i13 = i12 - ~(i9 ^ 0x17 | i12) - 1;
                        stateB = i13 % 128;
                        int i14 = i13 % 2;
                    } else {
                        result = applySelected(args);
                    }
                } else {
                    SavedState savedState = (SavedState) args[0];
                    Parcel parcel = (Parcel) args[1];
                    int flags = ((Number) args[2]).intValue();
                    int i9 = stateA;
                    int i10 = (i9 ^ 0x7b) + ((i9 & 0x7b) << 1);
                    stateB = i10 % 128;
                    if ((i10 % 2 == 0 ? 58 : i8) != 58) {
                        // The superclass fields are written first because the Parcel constructor
                        // calls super(parcel) before it reads the array. Writing them in the other
                        // order would misalign the read.
                        savedState.superWriteToParcel(parcel, flags);
                        // toArray with an empty SelectInfo array allocates one of the set's size,
                        // and the elements keep the set's iteration order.
                        parcel.writeParcelableArray(savedState.selected.toArray(new SelectInfo[0]), flags);
                    } else {
                        savedState.superWriteToParcel(parcel, flags);
                        parcel.writeParcelableArray(savedState.selected.toArray(new SelectInfo[0]), flags);
                    }
                    result = null;
                }
            } else {
                SavedState savedState = (SavedState) args[0];
                int i9 = stateA;
                int i10 = i9 & 0x3b;
                int i11 = ~i10 & (i9 | 0x3b);
                int i12 = -(-(i10 << 1));
                int i13 = (i11 & i12) + (i12 | i11);
                stateB = i13 % 128;
                int i14 = i13 % 2;
                int i15 = i9 & 0x3d;
                int i16 = ((i9 ^ 0x3d | i15) << 1) - ((i9 | 0x3d) & ~i15);
                stateB = i16 % 128;
                int i17 = i16 % 2;
                // The state holds no file descriptors or other special objects, so
                // describeContents reports 0.
                result = 0;
            }
            return result;
        }

        /**
         * Stores the given set by reference, so later changes to the view's selection show up in
         * this state until it is written out.
         */
        private static Object applySelected(Object[] args) {
            SavedState savedState = (SavedState) args[0];
            Set set = (Set) args[1];
            int i = stateB + 54 - 1;
            int i1 = i % 128;
            stateA = i1;
            int i2 = i % 2;
            savedState.selected = set;
            int i3 = (i1 | 0x47) << 1;
            int i4 = -(i1 & ~0x47 | ~i1 & 0x47);
            int i5 = (i3 & i4) + (i3 | i4);
            stateB = i5 % 128;
            if ((i5 % 2 == 0 ? 0 : 30) != 30) {
                try {
                    int i6 = 30 / 0;
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        SavedState(Parcel parcel) {
            super(parcel);
            // SelectInfo's class loader lets the parcel create the entries. Each element is cast
            // to SelectInfo and added in array order, and a null array is skipped.
            Parcelable[] readParcelableArray = parcel.readParcelableArray(SelectInfo.class.getClassLoader());
            if (readParcelableArray != null) {
                int length = readParcelableArray.length;
                int i;
                // The step comes to i1 + 1. The body sets i to i1 - 116 and the update adds 117,
                // so i1 = 0 gives i = -116 and then 1.
                for (int i1 = 0; i1 < length; i1 = ((i ^ 0x75 | i & 0x75) << 1) - (~i & 0x75 | i & ~0x75)) {
                    Parcelable parcelable = readParcelableArray[i1];
                    this.selected.add((SelectInfo) parcelable);
                    int i2 = ((i1 | 0xffffff8d) << 1) - (i1 ^ 0xffffff8d);
                    i = ~i2 + ((i2 & ~0) << 1);
                }
            }
        }

        /**
         * Wraps the superclass state when saving. selected stays empty until setSelected stores
         * the view's set.
         */
        SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        /**
         * Keys sum to 3, so routeState stores the given set through applySelected.
         */
        final void setSelected(Set<SelectInfo> set) {
            routeState(new Object[]{this, set}, -1531016467, 1531016470, System.identityHashCode(this));
        }

        /**
         * Keys sum to 0, so routeState returns the stored set.
         */
        final Set<SelectInfo> getSelected() {
            return (Set) routeState(new Object[]{this}, 2128259722, -2128259722, System.identityHashCode(this));
        }

        @Override
        public final int describeContents() {
            return ((Integer) routeState(new Object[]{this}, -638332967, 638332968,
                    System.identityHashCode(this))).intValue();
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            // Keys sum to 2, so routeState writes the superclass state and then the selection
            // array, with the given flags passed to both writes.
            routeState(new Object[]{this, parcel, Integer.valueOf(i)}, 2002509774, -2002509772, i);
        }

        /**
         * A static method cannot reach the inherited writeToParcel through super, so routeState
         * calls it through this helper.
         */
        private void superWriteToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
        }
    }

    /**
     * Row holder for a choice that takes one entry. A row click only ever checks its box, and a
     * box becoming checked makes its entry the only selection.
     */
    final class SingleItemHolder extends ItemHolder {
        private static int stateAlt;
        private static int stateScratch = 1;
        private SelectChallengeView outer;

        /**
         * Acts only when the box has just been checked. It clears the set, adds this entry,
         * unchecks every attached row and then checks the row that holds this entry. An unchecked
         * event leaves the selection as it was.
         */
        private static Object selectOnly(Object[] args) {
            SingleItemHolder holder = (SingleItemHolder) args[0];
            View view = (CompoundButton) args[1];
            boolean isChecked = (Boolean) args[2];
            int i = stateAlt + 22;
            int i1 = (i & ~0) + (i | 0xffffffff);
            stateScratch = i1 % 128;
            if ((i1 % 2 == 0 ? 17 : 84) == 84) {
                if ((isChecked ? 76 : 34) != 34) {
                    SelectInfo selectInfo = (SelectInfo) view.getTag();
                    holder.outer.clearSelection();
                    holder.outer.select(selectInfo);
                    holder.outer.clearCheckedButtons();
                    holder.outer.syncCheckedState(selectInfo);
                    int scratch = stateScratch;
                    int i2 = scratch & 0x45;
                    int i3 = (scratch ^ 0x45 | i2) << 1;
                    int i4 = -((scratch | 0x45) & ~i2);
                    int i5 = (i3 & i4) + (i4 | i3);
                    stateAlt = i5 % 128;
                    int i6 = i5 % 2;
                }
                int scratch = stateScratch;
                int i2 = scratch & 0x5d;
                int i3 = (scratch ^ 0x5d | i2) << 1;
                int i4 = -((scratch | 0x5d) & ~i2);
                int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
                stateAlt = i5 % 128;
                if ((i5 % 2 != 0 ? 49 : 43) != 43) {
                    try {
                        int i6 = 94 / 0;
                        return null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Checks the box only if it is not checked already. Clicking a checked row leaves it
         * checked, so a single choice cannot be cleared by clicking.
         */
        private static Object applyClick(Object[] args) {
            ItemHolder holder = (SingleItemHolder) args[0];
            View view = (View) args[1];
            int i = stateAlt + 28;
            int i1 = ~i + ((i & ~0) << 1);
            stateScratch = i1 % 128;
            checkBlock: {
                if ((i1 % 2 == 0 ? 42 : 47) != 42) {
                    if ((!holder.checkBox.isChecked() ? 37 : 20) != 37) {
                        break checkBlock;
                    }
                } else {
                    boolean checked = holder.checkBox.isChecked();
                    int i2;
                    try {
                        int i3 = 25 / 0;
                        i2 = !checked ? 98 : 77;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (i2 == 77) {
                        break checkBlock;
                    }
                }
                // setChecked(true) fires onCheckedChanged, which runs selectOnly through
                // routeSingle and replaces the selection.
                holder.checkBox.setChecked(true);
                int alt = stateAlt;
                int i2 = alt & 0x63;
                int i3 = ((alt | 0x63) & ~i2) - ~-(-(i2 << 1)) - 1;
                stateScratch = i3 % 128;
                int i4 = i3 % 2;
            }
            int alt = stateAlt;
            int i2 = ((alt | 0x37) << 1) - (alt ^ 0x37);
            stateScratch = i2 % 128;
            if ((i2 % 2 == 0 ? 96 : 29) != 96) {
                return null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        // Checks the clicked entry or makes it the only selection, as chosen by the key arguments.
        public static Object routeSingle(Object[] args, int i, int i1, int i2) {
            int i3 = ~i1;
            int i4 = ~i2;
            // This comes to i + i1. onCheckedChanged's keys sum to 1 and run selectOnly, while
            // onClick's keys sum to 0 and run applyClick.
            return i * 319 + i1 * -317 + (~(~i | i2) | i3) * -318 + (~(i3 | i2) | ~(i4 | i | i1)) * 318
                    + (~(i | i1 | i2) | ~(i3 | i4 | i)) * 318 != 1 ? applyClick(args) : selectOnly(args);
        }

        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
            routeSingle(new Object[]{this, compoundButton, z}, -1101723295, 1101723296,
                    System.identityHashCode(this));
        }

        @Override
        public final void onClick(View view) {
            routeSingle(new Object[]{this, view}, -1704074133, 1704074133, System.identityHashCode(this));
        }

        SingleItemHolder(View view) {
            super(view);
            this.outer = SelectChallengeView.this;
        }
    }

    /**
     * Shared row wiring. The constructor finds the label and the check box and registers this
     * holder for row clicks and check changes, and bind fills them from one entry.
     */
    abstract class ItemHolder implements OnClickListener, CompoundButton.OnCheckedChangeListener {
        private TextView label;
        private SelectChallengeView outer = SelectChallengeView.this;
        final View itemView;
        final CompoundButton checkBox;
        private static int stateA = 1;
        private static int stateB;

        /**
         * Sets the label from getValue, tags the check box with the entry so the listeners and
         * syncCheckedState can find it, and checks the box from the view's current selection.
         */
        private static Object applyBind(Object[] args) {
            ItemHolder holder = (ItemHolder) args[0];
            SelectInfo selectInfo = (SelectInfo) args[1];
            int a = stateA;
            int i = a & 0x15;
            int i1 = a ^ 0x15 | i;
            int i2 = (i ^ i1) + ((i1 & i) << 1);
            stateB = i2 % 128;
            if ((i2 % 2 != 0 ? 0 : 1) != 0) {
                holder.label.setText(selectInfo.getValue());
                holder.checkBox.setTag(selectInfo);
                // The listener is registered in the constructor, so if this call changes the box's
                // state, onCheckedChanged runs for the bound entry as well.
                holder.checkBox.setChecked(holder.outer.isSelected(selectInfo));
                return null;
            }
            holder.label.setText(selectInfo.getValue());
            holder.checkBox.setTag(selectInfo);
            holder.checkBox.setChecked(holder.outer.isSelected(selectInfo));
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        final void bind(SelectInfo selectInfo) {
            routeBind(new Object[]{this, selectInfo}, 2114112071, -2114112071, System.identityHashCode(this));
        }

        /**
         * Ignores its keys and always binds.
         */
        public static Object routeBind(Object[] args, int i, int i1, int i2) {
            return applyBind(args);
        }

        /**
         * The row view must contain textview_challenge_select_item_label and the check box id.
         * Both listeners are set here, before any bind can run.
         */
        ItemHolder(View view) {
            this.itemView = view;
            this.itemView.setOnClickListener(this);
            this.label = (TextView) view.findViewById(R.id.textview_challenge_select_item_label);
            this.checkBox = (CompoundButton) this.itemView.findViewById(R.id.adyen3ds2_challenge_ui_checkbox);
            this.checkBox.setOnCheckedChangeListener(this);
        }
    }

    /**
     * Adapter over a fixed list of entries. Subclasses supply createHolder, and that choice
     * decides single-choice or multi-choice behaviour for the rows.
     */
    abstract class SelectAdapter extends BaseAdapter {
        private static int stateB = 1;
        private SelectChallengeView outer;
        /**
         * Kept as passed, not copied, so getCount and getItem follow the caller's list.
         */
        private final List<SelectInfo> items;
        private static int stateA;

        /**
         * Returns items.get(position). An out-of-range position throws IndexOutOfBoundsException
         * from get, and the arithmetic before it only produces a code that is compared at the end.
         */
        private static Object lookupItem(Object[] args) {
            SelectAdapter adapter = (SelectAdapter) args[0];
            int intValue = ((Number) args[1]).intValue();
            int i = 0xb8c584fc & intValue;
            int i1 = ~i & (0xb8c584fc | intValue);
            int i2 = ~intValue;
            int i3 = i1 & i | i1 ^ i;
            int i4 = (i3 | 0xffffffff) & ~(i3 & ~0);
            int i5 = ~i4 & 0x47003300 | 0xb8ffccff & i4;
            int i6 = 0x47003300 & i4;
            int i7 = 1883067060 + (i6 & i5 | i5 ^ i6) * -814;
            int i8 = intValue & ~0;
            int i9 = intValue | 0xffffffff;
            int i10 = ~(i8 & ~0) & (i8 | 0xffffffff) & i9;
            int i11 = i10 & 0x207b485f | 0x207b485f ^ i10;
            int i12 = i11 & ~0;
            int i13 = (i11 | 0xffffffff) & (~i12 & ~0 | i12 & 0);
            int i14 = i13 & 0x2041005c;
            int i15 = (i13 | 0x2041005c) & ~i14;
            int i16 = 0xb8c584fc ^ intValue;
            int i17 = i & i16 | i16 ^ i;
            int i18 = i17 & ~0;
            int i19 = -(-(((~i17 | i18) & (i18 & 0 | ~i18 & ~0) | (i15 & i14 | i15 ^ i14)) * 407));
            int i20 = i7 ^ i19;
            int i21 = ((i7 & i19 | i20) << 1) - i20;
            int i22 = 0xb8c584fc & intValue | 0x473a7b03 & i2 | 0x473a7b03 & intValue;
            int i23 = i22 & 0;
            int i24 = (i22 | 0xffffffff) & ~(i22 & ~0) & ~0;
            int i25 = i24 & i23 | i23 ^ i24;
            int i26 = 0x2041005c ^ i25;
            int i27 = i25 & 0x2041005c;
            int i28 = i27 & i26 | i26 ^ i27;
            int i29 = 0xdf84b7a0 & i2 | intValue & 0x207b485f;
            int i30 = 0xdf84b7a0 & intValue;
            int i31 = i30 & i29 | i29 ^ i30;
            int i32 = i31 & ~0;
            int i33 = (~i31 | i32) & (i32 & 0 | ~i32 & ~0);
            int i34 = i28 & i33;
            int i35 = (i33 | i28) & ~i34;
            int i36 = (i35 & i34 | i35 ^ i34) * 407;
            int i37 = i21 & i36;
            int i38 = i37 - ~(i36 ^ i21 | i37) - 1;
            int i39 = ~i8;
            int i40 = (i8 | i2) & i39;
            int i41 = 0xdfecfedd & i40;
            int i42 = (i40 | 0xdfecfedd) & ~i41;
            int i43 = (i42 & i41 | i42 ^ i41) * -369;
            int i44 = (0x3b099234 | i43) << 1;
            int i45 = -(0x3b099234 & ~i43 | i43 & 0xc4f66dcb);
            int i46 = ((i44 | i45) << 1) - (i45 ^ i44);
            int i47 = i39 & i9;
            int i48 = 0xba935162 & i47;
            int i49 = ~i48 & (0xba935162 | i47);
            int i50 = ~i47;
            int i51 = i48 & i49 | i49 ^ i48;
            int i52 = ~i51 & ~0 | i51 & 0;
            int i53 = 0x9ae8724d & i52;
            int i54 = (i52 | 0x9ae8724d) & ~i53;
            int i55 = -(-((i54 & i53 | i54 ^ i53) * -369));
            int i56 = (i46 & i55) + (i46 | i55);
            int i57 = 0x456cae9d ^ intValue;
            int i58 = 0x456cae9d & intValue;
            int i59 = i57 & i58 | i57 ^ i58;
            int i60 = i59 & ~0;
            int i61 = (~i59 | i60) & ~i60;
            int i62 = 0x9a805040 & i61;
            int i63 = (0x9a805040 | i61) & ~i62;
            int i64 = i63 & i62 | i63 ^ i62;
            int i65 = 0x456cae9d & i47 | i50 & 0xba935162;
            int i66 = i47 & 0xba935162;
            int i67 = i66 & i65 | i65 ^ i66;
            int i68 = i67 & 0x65178db2 | ~i67 & 0x9ae8724d;
            int i69 = 0x9ae8724d & i67;
            int i70 = i69 & i68 | i68 ^ i69;
            int i71 = i70 & 0;
            int i72 = (i70 | 0xffffffff) & ~(i70 & ~0) & ~0;
            int i73 = i72 & i71 | i71 ^ i72;
            int i74 = i64 ^ i73;
            int i75 = i64 & i73;
            int i76 = -(-((i75 & i74 | i74 ^ i75) * 369));
            int i77 = i38 > (i56 & i76) + (i76 | i56) ? 2 : 79;
            SelectInfo info = adapter.items.get(intValue);
            if (i77 == 79) {
                return info;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns the entry at the given position, looked up through getInfo.
         */
        @Override
        public Object getItem(int i) {
            int a = stateA;
            int i2 = a & ~0x23 | ~a & 0x23;
            int i3 = -(-((a & 0x23) << 1));
            int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
            stateB = i4 % 128;
            int i5 = i4 % 2 == 0 ? 53 : 60;
            if (i5 != 53) {
                return getInfo(i);
            }
            SelectInfo info = getInfo(i);
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns the position as the id, so row 3 has id 3. Ids change whenever the list is
         * reordered.
         */
        @Override
        public long getItemId(int i) {
            int a = stateA;
            int i2 = a ^ 0x57;
            int i3 = ((a & 0x57 | i2) << 1) - i2;
            int i4 = i3 % 128;
            stateB = i4;
            int i5 = i3 % 2;
            int i6 = ((i4 | 0x2e) << 1) - (i4 ^ 0x2e);
            int i7 = (i6 & ~0) + (i6 | 0xffffffff);
            stateA = i7 % 128;
            int i8 = i7 % 2;
            return i;
        }

        abstract ItemHolder createHolder(ViewGroup viewGroup);

        private SelectInfo getInfo(int i) {
            return (SelectInfo) routeItem(new Object[]{this, i}, -1944447515, 1944447515, i);
        }

        /**
         * Ignores its keys and always looks the item up.
         */
        public static Object routeItem(Object[] args, int i, int i1, int i2) {
            return lookupItem(args);
        }

        SelectAdapter(List<SelectInfo> list) {
            super();
            this.outer = SelectChallengeView.this;
            this.items = list;
        }

        /**
         * Reports the size of the list passed to the constructor.
         */
        @Override
        public int getCount() {
            int b = stateB;
            int i = (b ^ 0x3d) + ((b & 0x3d) << 1);
            stateA = i % 128;
            int i1 = i % 2;
            int size = this.items.size();
            int b2 = stateB;
            int i2 = b2 ^ 0x45;
            int i3 = (b2 & 0x45 | i2) << 1;
            int i4 = -i2;
            int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
            stateA = i5 % 128;
            int i6 = i5 % 2;
            return size;
        }

        /**
         * Does not reuse the view passed in for recycling. Every call creates a holder through
         * createHolder and binds the entry at i, so each row reads the current selection afresh,
         * at the cost of a new row view on each call.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View view2;
            int a = stateA;
            int i2 = (a & 0xf) + (a | 0xf);
            stateB = i2 % 128;
            if ((i2 % 2 == 0 ? 1 : 0) != 1) {
                ItemHolder createHolder = createHolder(viewGroup);
                createHolder.bind(getInfo(i));
                view2 = createHolder.itemView;
            } else {
                ItemHolder createHolder2 = createHolder(viewGroup);
                createHolder2.bind(getInfo(i));
                view2 = createHolder2.itemView;
                try {
                    int i3 = 39 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int a2 = stateA;
            int i4 = a2 & 0x33;
            int i5 = -(-(a2 ^ 0x33 | i4));
            int i6 = (i4 & i5) + (i5 | i4);
            stateB = i6 % 128;
            int i7 = i6 % 2;
            return view2;
        }
    }
}
