/*
 * Builds a FormSection of field checks for a challenge response described by a
 * ChallengeVisibility. buildFormForType is the entry point: it records a missing TransStatus and,
 * when TransStatus is "N" and ChallengeCancel passes a length check, picks one of five
 * type-specific builders from the ChallengeCancel code. Every type-specific builder starts from
 * buildBaseFields, which records missing identifiers, the message version and status fields, and
 * then calls update(false, name) for each of its own fields found missing. Two static ints,
 * stateIndex and stateCounter, advance on almost every branch by adding a constant and reducing
 * mod 128. The parity of each new value chooses between paths, so a call's outcome can depend on
 * the calls made before it.
 */
package com.solretix.util;

/**
 * Final class with only static members and a package-private constructor, so all of its state
 * lives in the two static counters.
 */
public final class ChallengeFormBuilder {
    // Opaque state, updated on each branch; its parity decides the guarded paths
    private static int stateCounter;
    /**
     * Partner of stateCounter: most steps read one of the two, add a constant and store the result
     * mod 128 into the other, so their values interleave.
     */
    private static int stateIndex;
    static {
        // With these starting values, a first buildFormForType call on a set TransStatus and an
        // enabled section computes 1 + 3 = 4, which is even, at the parity test before the "N"
        // check.
        stateIndex = 0;
        stateCounter = 1;
    }

    /**
     * Adds checks for ChallengeInfoText, SubmitAuthenticationLabel and ChallengeSelectInfo on top
     * of the base fields; buildFormForType uses it for resolved type 4.
     */
    private static FormSection addChallengeTexts(ChallengeVisibility options) {
        int index = stateIndex;
        // (x ^ 0x37) + ((x & 0x37) << 1) equals x + 55, because XOR is the carry-free sum and the
        // shifted AND is the carry; from index 0 this gives 55, which is odd, so i1 becomes 18.
        int i = (index ^ 0x37) + ((index & 0x37) << 1);
        stateCounter = i % 128;
        int i1 = i % 2 == 0 ? 39 : 18;
        int i2 = 0;
        FormSection formGroup;
        infoTextChecked: {
            if (i1 != 39) {
                // On this path the base fields are built first, and a ChallengeInfoText that has a
                // value leaves the labelled block, so no failure is recorded for it.
                formGroup = buildBaseFields(options);
                if ((!VisibilityChecks.hasValue(options.getChallengeInfoText()) ? 24 : 3) == 3) {
                    break infoTextChecked;
                }
            } else {
                formGroup = buildBaseFields(options);
                boolean hasValue = VisibilityChecks.hasValue(options.getChallengeInfoText());
                int i3;
                try {
                    int i4 = 88 / 0;
                    i3 = !hasValue ? 0 : 1;
                } catch (Throwable th) {
                    throw th;
                }
                if (i3 != 0) {
                    break infoTextChecked;
                }
            }
            // Reached only when ChallengeInfoText has no value; counter ^ 0x5d plus the doubled
            // AND is counter + 93, which is stored into stateIndex.
            int counter = stateCounter;
            int i3 = counter ^ 0x5d;
            int i4 = -(-((counter & 0x5d) << 1));
            int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
            stateIndex = i5 % 128;
            int i6 = i5 % 2;
            // Records the missing info text as a failed field in the section.
            formGroup.update(false, "ChallengeInfoText");
            int counter1 = stateCounter;
            // (counter & 0x11) + (counter | 0x11) is counter + 17.
            int i7 = (counter1 & 0x11) + (counter1 | 0x11);
            stateIndex = i7 % 128;
            int i8 = i7 % 2;
        }
        // A missing SubmitAuthenticationLabel is recorded the same way; the counter step adds 23
        // to stateCounter.
        if ((!VisibilityChecks.hasValue(options.getSubmitAuthenticationLabel()) ? 0 : 1) != 1) {
            int counter = stateCounter;
            int i3 = ((counter | 0x17) << 1) - (counter ^ 0x17);
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
            formGroup.update(false, "SubmitAuthenticationLabel");
            int index1 = stateIndex;
            // The XOR and the doubled AND combine to index + 7.
            int i5 = index1 ^ 7;
            int i6 = -(-((index1 & 7) << 1));
            int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
            stateCounter = i7 % 128;
            int i8 = i7 % 2;
        }
        // An empty ChallengeSelectInfo list (size zero) is recorded as failing; size() is called
        // directly on whatever the getter returns.
        if ((options.getChallengeSelectInfo().size() <= 0 ? 65 : 87) != 87) {
            int index1 = stateIndex;
            // i4 is index ^ 0x41 and i5 the doubled AND, so i6 is index + 65.
            int i3 = index1 & 0x41;
            int i4 = (index1 | 0x41) & ~i3;
            int i5 = i3 << 1;
            int i6 = (i4 & i5) + (i4 | i5);
            stateCounter = i6 % 128;
            int i7 = i6 % 2;
            formGroup.update(false, "ChallengeSelectInfo");
            // stateIndex + 88 - 1 is stateIndex + 87, and it overwrites the stateCounter value set
            // a few steps earlier.
            int i8 = stateIndex + 88 - 1;
            stateCounter = i8 % 128;
            int i9 = i8 % 2;
        }
        int index1 = stateIndex;
        int i3 = index1 & 0x33;
        // This works out to stateIndex + 51, twice (index | 0x33) minus (index ^ 0x33); the
        // section is returned when the sum is odd, e.g. index 2 gives 53.
        int i4 = ((index1 ^ 0x33 | i3) << 1) - ~-((index1 | 0x33) & ~i3) - 1;
        stateCounter = i4 % 128;
        if ((i4 % 2 == 0 ? 1 : i2) != 1) {
            return formGroup;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Adds the out-of-band checks, ChallengeInfoText and OobContinueLabel, to the base fields;
     * used for resolved type 3.
     */
    private static FormSection addOobFields(ChallengeVisibility options) {
        // stateCounter + 15 goes into stateIndex before the base fields are built.
        int i = stateCounter + 15;
        stateIndex = i % 128;
        int i1 = i % 2;
        FormSection formGroup = buildBaseFields(options);
        // Both parity paths of stateIndex + 0x17 record a missing value with update(false, ...).
        // The field name recorded is the same on both paths.
        if ((!VisibilityChecks.hasValue(options.getChallengeInfoText()) ? 14 : 1) == 14) {
            int index = stateIndex;
            int i2 = index & 0x17;
            // (index & 0x17) - ~(index | 0x17) - 1 reduces to (index & 0x17) + (index | 0x17),
            // which is index + 23.
            int i3 = i2 - ~(index ^ 0x17 | i2) - 1;
            stateCounter = i3 % 128;
            if ((i3 % 2 == 0 ? 1 : 0) != 1) {
                formGroup.update(false, "ChallengeInfoText");
            } else {
                formGroup.update(false, "ChallengeInfoText");
            }
            int counter = stateCounter;
            // i4 + i5 is 2 * (counter | 0x2d) - (counter ^ 0x2d), which is counter + 45.
            int i4 = (counter ^ 0x2d | counter & 0x2d) << 1;
            int i5 = -(~counter & 0x2d | counter & ~0x2d);
            int i6 = (i4 & i5) + (i5 | i4);
            stateIndex = i6 % 128;
            int i7 = i6 % 2;
        }
        // OobContinueLabel is tested with isSet rather than hasValue, unlike the info text above.
        if ((!VisibilityChecks.isSet(options.getOobContinueLabel()) ? 94 : 28) == 94) {
            int index = stateIndex;
            // The two terms are index & 0x7b and index | 0x7b, so i4 is index + 123.
            int i2 = index & 0x7b;
            int i3 = -(-(index ^ 0x7b | i2));
            int i4 = (i2 & i3) + (i3 | i2);
            stateCounter = i4 % 128;
            int i5 = i4 % 2;
            formGroup.update(false, "OobContinueLabel");
            int index1 = stateIndex;
            // This reads stateIndex again rather than the value just stored, so stateCounter ends
            // as stateIndex + 67.
            int i6 = (index1 & 0x43) + (index1 | 0x43);
            stateCounter = i6 % 128;
            int i7 = i6 % 2;
        }
        // stateIndex + 79 decides the return: an odd sum returns the section, e.g. index 0 gives
        // 79.
        int index = stateIndex;
        int i2 = index & 0x4f;
        int i3 = (index ^ 0x4f | i2) << 1;
        int i4 = -((index | 0x4f) & ~i2);
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        stateCounter = i5 % 128;
        if ((i5 % 2 == 0 ? 47 : 2) == 2) {
            return formGroup;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Builds the shared checks that every type-specific builder starts from; buildFormForType also
     * returns them directly for an unmatched code or a status other than "N".
     */
    private static FormSection buildBaseFields(ChallengeVisibility options) {
        // A fresh section is made per call, and this method returns it on every path.
        FormSection formGroup = new FormSection();
        // On either parity path, a missing ThreeDsServerTransId is recorded with false. The two
        // paths record the same result.
        if ((!VisibilityChecks.isSet(options.getThreeDsServerTransId()) ? 1 : 0) != 0) {
            int counter = stateCounter;
            // (counter & 0x6b) + (counter | 0x6b) is counter + 107.
            int i = (counter & 0x6b) + (counter | 0x6b);
            stateIndex = i % 128;
            if ((i % 2 != 0 ? 1 : 0) != 1) {
                formGroup.update(false, "ThreeDSServerTransID");
            } else {
                formGroup.update(false, "ThreeDSServerTransID");
            }
        }
        boolean isSet = VisibilityChecks.isSet(options.getAcsCounterAtoS());
        int i = 19;
        if ((!isSet ? 19 : 39) != 39) {
            // This is stateIndex + 89. A missing AcsCounterAtoS is recorded as failing on either
            // parity.
            int i1 = stateIndex + 91 - 1 - 1;
            stateCounter = i1 % 128;
            if ((i1 % 2 == 0 ? 0 : 1) != 1) {
                formGroup.update(false, "AcsCounterAtoS");
            } else {
                formGroup.update(false, "AcsCounterAtoS");
            }
        }
        // A missing AcsTransID is recorded on both parity paths; i holds 19 here, so an even sum
        // takes the first branch.
        if ((!VisibilityChecks.isSet(options.getAcsTransId()) ? 0 : 1) != 1) {
            int index = stateIndex;
            int i1 = index & 0x79;
            int i2 = (index | 0x79) & ~i1;
            int i3 = i1 << 1;
            int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
            stateCounter = i4 % 128;
            if ((i4 % 2 != 0 ? 66 : i) != 66) {
                formGroup.update(false, "AcsTransID");
            } else {
                formGroup.update(false, "AcsTransID");
            }
            // stateCounter + 76, then ~x + (x << 1) subtracts one, giving stateCounter + 75.
            int i5 = stateCounter + 77 - 1;
            int i6 = ~i5 + ((i5 & ~0) << 1);
            stateIndex = i6 % 128;
            int i7 = i6 % 2;
        }
        // A set TransStatus fails only when it is exactly "Y" and TransStatusReason fails
        // hasLength(..., 1); any other set value adds nothing. An unset TransStatus is recorded
        // under ChallengeCompletionInd instead.
        if ((!VisibilityChecks.isSet(options.getTransStatus()) ? 0 : 1) != 0) {
            // equals is case-sensitive here, unlike the "N" test in buildFormForType, so "y" does
            // not take this branch.
            if ((options.getTransStatus().equals("Y") ? 1 : 0) == 1) {
                int counter = stateCounter;
                // (counter & 0x33) + (counter | 0x33) is counter + 51.
                int i1 = (counter & 0x33) + (counter | 0x33);
                stateIndex = i1 % 128;
                int i2 = i1 % 2;
                if ((!VisibilityChecks.hasLength(options.getTransStatusReason(), 1) ? 0 : 1) == 0) {
                    int counter1 = stateCounter;
                    // With i3 = counter | 0x17, i5 is minus (counter ^ 0x17), so i6 comes to
                    // counter + 23.
                    int i3 = counter1 | 0x17;
                    int i4 = i3 << 1;
                    int i5 = -(~(counter1 & 0x17) & i3);
                    int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
                    stateIndex = i6 % 128;
                    if (i6 % 2 != 0) {}
                    formGroup.update(false, "TransStatus");
                }
            }
        } else {
            int index = stateIndex;
            // index + 67 is stored into stateCounter.
            int i1 = (index ^ 0x43) + ((index & 0x43) << 1);
            stateCounter = i1 % 128;
            if (i1 % 2 == 0) {}
            formGroup.update(false, "ChallengeCompletionInd");
            int counter = stateCounter;
            int i2 = counter & 0x2d;
            int i3 = counter ^ 0x2d | i2;
            int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
            stateIndex = i4 % 128;
            int i5 = i4 % 2;
        }
        // MessageVersion and SdkTransID are both checked with isSet and recorded when unset.
        if ((!VisibilityChecks.isSet(options.getMessageVersion()) ? 1 : 0) != 0) {
            // stateIndex + 43 goes into stateCounter; the next step recomputes from stateIndex as
            // index + 79 and overwrites it.
            int i1 = stateIndex + 44 - 1;
            stateCounter = i1 % 128;
            int i2 = i1 % 2;
            formGroup.update(false, "MessageVersion");
            int index = stateIndex;
            int i3 = index | 0x4f;
            int i4 = (i3 << 1) - (~(index & 0x4f) & i3);
            stateCounter = i4 % 128;
            int i5 = i4 % 2;
        }
        if ((!VisibilityChecks.isSet(options.getSdkTransId()) ? 1 : 0) == 1) {
            int index = stateIndex;
            // index + 95, twice (index | 0x5f) minus (index ^ 0x5f).
            int i1 = (index ^ 0x5f | index & 0x5f) << 1;
            int i2 = -(~index & 0x5f | index & ~0x5f);
            int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
            stateCounter = i3 % 128;
            int i4 = i3 % 2;
            formGroup.update(false, "SdkTransID");
            int counter = stateCounter;
            int i5 = ((counter | 0x31) << 1) - (counter ^ 0x31);
            stateIndex = i5 % 128;
            int i6 = i5 % 2;
        }
        // Stores stateIndex + 121 into stateCounter; its parity is not used, and the section is
        // returned.
        int index = stateIndex;
        int i1 = index & 0x79;
        int i2 = -(-(index ^ 0x79 | i1));
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        return formGroup;
    }

    /**
     * Entry point and the only non-private method, reachable from within the package.
     */
    static FormSection buildFormForType(ChallengeVisibility options) {
        // Read once up front and used for both the length check and the code lookup below.
        String challengeCancel = options.getChallengeCancel();
        FormSection formGroup = new FormSection();
        // An unset TransStatus is recorded under ChallengeCompletionInd, matching the else path of
        // buildBaseFields.
        int i = !VisibilityChecks.isSet(options.getTransStatus()) ? 84 : 6;
        int i1 = 0;
        if (i != 6) {
            int counter = stateCounter;
            int i2 = counter & 0x57;
            int i3 = ((counter ^ 0x57 | i2) << 1) - ~-((counter | 0x57) & ~i2) - 1;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
            formGroup.update(false, "ChallengeCompletionInd");
            int counter1 = stateCounter;
            int i5 = counter1 ^ 0x59;
            int i6 = (counter1 & 0x59) << 1;
            int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
            stateIndex = i7 % 128;
            int i8 = i7 % 2;
        }
        // Returns the section as soon as isEnabled() reports false, before any type-specific work.
        if ((formGroup.isEnabled() ? 1 : 0) != 1) {
            int i2 = stateIndex + 89;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            return formGroup;
        }
        int counter = stateCounter;
        int i2 = counter ^ 3;
        // counter + 3 decides whether the "N" check runs; an even sum goes on, e.g. a counter of
        // 1, its starting value, gives 4.
        int i3 = ((counter & 3 | i2) << 1) - ~-i2 - 1;
        stateIndex = i3 % 128;
        if ((i3 % 2 != 0 ? 82 : 69) == 69) {
            // The comparison ignores case, so "n" also takes the challenge-type path; any other
            // set status falls back to buildBaseFields.
            if ((options.getTransStatus().equalsIgnoreCase("N") ? 33 : 35) != 35) {
                // The section's flag is reset from the length check on ChallengeCancel with
                // argument 2; if the section is then not enabled, only AcsUiType is appended and
                // the section is returned.
                formGroup.resetFlag(VisibilityChecks.hasLength(challengeCancel, 2));
                if ((formGroup.isEnabled() ? 1 : 0) != 0) {
                    int index = stateIndex;
                    int i4 = ((index | 0x18) << 1) - (index ^ 0x18);
                    // (x | -1) << 1 is -2, and subtracting ~x adds x + 1, so this is i4 - 1, which
                    // is stateIndex + 23.
                    int i5 = ((i4 | 0xffffffff) << 1) - ~i4;
                    stateCounter = i5 % 128;
                    // Resolved challenge type: 0 = "05", 1 = "01", 2 = "03", 3 = "04", 4 = "02", -1 = other
                    int i6;
                    // The labelled blocks act as jump targets. Each hash case breaks out to the
                    // block whose code confirms the exact string with equals, so a string that
                    // only shares a hash code falls to -1.
                    resolved: {
                        unmatched: {
                            to01: {
                                to02: {
                                    to03: {
                                        to04: {
                                            if ((i5 % 2 == 0 ? 0 : 1) != 0) {
                                                // A code that matches a hash case but fails the
                                                // following equals breaks to unmatched and yields
                                                // -1.
                                                switch (challengeCancel.hashCode()) {
                                                    case 1537:
                                                        break to01;
                                                    case 1538:
                                                        break to02;
                                                    case 1539:
                                                        break to03;
                                                    case 1540:
                                                        break to04;
                                                    case 1541:
                                                        // This plain break leaves only the switch and lands
                                                        // on the "05" check below.
                                                        break;
                                                    default:
                                                        break unmatched;
                                                }
                                            } else {
                                                int hashCode = challengeCancel.hashCode();
                                                try {
                                                    int i7 = 82 / 0;
                                                } catch (Throwable th) {
                                                    throw th;
                                                }
                                                switch (hashCode) {
                                                    case 1537:
                                                        break to01;
                                                    case 1538:
                                                        break to02;
                                                    case 1539:
                                                        break to03;
                                                    case 1540:
                                                        break to04;
                                                    case 1541:
                                                        break;
                                                    default:
                                                        break unmatched;
                                                }
                                            }
                                            // Confirms "05" and resolves to 0, which selects
                                            // addHtmlFields.
                                            if ((challengeCancel.equals("05") ? 70 : 30) != 70) {
                                                break unmatched;
                                            }
                                            int index1 = stateIndex;
                                            // stateIndex + 111 goes into stateCounter and is then
                                            // overwritten by stateIndex + 81, computed from the
                                            // same index.
                                            int i7 = ((index1 ^ 0x6f | index1 & 0x6f) << 1) - (index1 & ~0x6f | ~index1 & 0x6f);
                                            stateCounter = i7 % 128;
                                            int i8 = i7 % 2;
                                            int i9 = (index1 & 0x52) + (index1 | 0x52);
                                            int i10 = ~i9 + ((i9 & ~0) << 1);
                                            stateCounter = i10 % 128;
                                            int i11 = i10 % 2;
                                            i6 = 0;
                                            break resolved;
                                        }
                                        // Confirms "04" and resolves to 3 (addOobFields); both
                                        // counter steps start from the same stateCounter, so
                                        // stateIndex ends as counter + 27.
                                        if ((challengeCancel.equals("04") ? 72 : 43) != 43) {
                                            int counter1 = stateCounter;
                                            int i7 = counter1 & 0x65;
                                            int i8 = i7 + (counter1 ^ 0x65 | i7);
                                            stateIndex = i8 % 128;
                                            int i9 = i8 % 2;
                                            int i10 = counter1 & 0x1b;
                                            int i11 = ((counter1 ^ 0x1b | i10) << 1) - ((counter1 | 0x1b) & ~i10);
                                            stateIndex = i11 % 128;
                                            int i12 = i11 % 2;
                                            i6 = 3;
                                            break resolved;
                                        }
                                        break unmatched;
                                    }
                                    // Confirms "03" and resolves to 2 (addSelectFields);
                                    // stateCounter becomes index + 121 mod 128, and stateIndex
                                    // that value + 101.
                                    if ((challengeCancel.equals("03") ? 0 : 1) != 0) {
                                        break unmatched;
                                    }
                                    int index1 = stateIndex;
                                    int i7 = (index1 ^ 0x79 | index1 & 0x79) << 1;
                                    int i8 = -(~index1 & 0x79 | index1 & ~0x79);
                                    int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
                                    int i10 = i9 % 128;
                                    stateCounter = i10;
                                    int i11 = i9 % 2;
                                    int i12 = ((i10 ^ 0x65 | i10 & 0x65) << 1) - (~i10 & 0x65 | i10 & ~0x65);
                                    stateIndex = i12 % 128;
                                    int i13 = i12 % 2;
                                    i6 = 2;
                                    break resolved;
                                }
                                // Confirms "02" and resolves to 4 (addChallengeTexts).
                                if ((challengeCancel.equals("02") ? 15 : 94) != 15) {
                                    break unmatched;
                                }
                                int index1 = stateIndex;
                                int i7 = index1 & 0xf;
                                int i8 = i7 + (index1 ^ 0xf | i7);
                                stateCounter = i8 % 128;
                                int i9 = i8 % 2;
                                int i10 = index1 & 0x53;
                                int i11 = -(-(index1 ^ 0x53 | i10));
                                int i12 = ((i10 | i11) << 1) - (i11 ^ i10);
                                stateCounter = i12 % 128;
                                int i13 = i12 % 2;
                                i6 = 4;
                                break resolved;
                            }
                            // Confirms "01" and resolves to 1 (addSubmitFields); any other code
                            // reaches the -1 assignment.
                            if ((challengeCancel.equals("01") ? 65 : 53) != 53) {
                                int counter1 = stateCounter;
                                int i7 = counter1 & 0x35;
                                int i8 = -(-(counter1 | 0x35));
                                int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
                                int i10 = i9 % 128;
                                stateIndex = i10;
                                int i11 = i9 % 2;
                                int i12 = i10 | 0x5d;
                                int i13 = (i12 << 1) - (~(i10 & 0x5d) & i12);
                                stateCounter = i13 % 128;
                                int i14 = i13 % 2;
                                i6 = 1;
                                break resolved;
                            }
                        }
                        i6 = -1;
                    }
                    // Dispatch on the resolved value: 0 HTML, 1 submit, 2 select, 3 out-of-band, 4
                    // challenge texts, and anything else the base fields alone.
                    if (i6 != 0) {
                        if (i6 != 1) {
                            if (i6 != 2) {
                                if (i6 != 3) {
                                    int i7 = 99;
                                    if (i6 != 4) {
                                        FormSection result = buildBaseFields(options);
                                        // stateCounter + 125; an even sum returns the base
                                        // section, e.g. counter 3 gives 128.
                                        int i8 = stateCounter + 125;
                                        stateIndex = i8 % 128;
                                        if ((i8 % 2 != 0 ? 8 : i7) != 8) {
                                            return result;
                                        }
                                        try {
                                            throw null;
                                        } catch (Throwable th) {
                                            throw th;
                                        }
                                    }
                                    FormSection result = addChallengeTexts(options);
                                    int counter1 = stateCounter;
                                    // counter + 99; an even sum returns the section.
                                    int i8 = counter1 & 0x63;
                                    int i9 = -(-(counter1 ^ 0x63 | i8));
                                    int i10 = (i8 & i9) + (i9 | i8);
                                    stateIndex = i10 % 128;
                                    if ((i10 % 2 != 0 ? 1 : 0) != 1) {
                                        return result;
                                    }
                                    try {
                                        int i11 = 63 / 0;
                                        return result;
                                    } catch (Throwable th) {
                                        throw th;
                                    }
                                }
                                FormSection result = addOobFields(options);
                                int counter1 = stateCounter;
                                // Twice (counter | 7) minus (counter ^ 7), which is counter + 7;
                                // this path returns without a parity test.
                                int i7 = ((counter1 ^ 7 | counter1 & 7) << 1) - ~-(~counter1 & 7 | counter1 & ~7) - 1;
                                stateIndex = i7 % 128;
                                int i8 = i7 % 2;
                                return result;
                            }
                            FormSection result = addSelectFields(options);
                            // stateIndex + 39; an odd sum returns the section.
                            int i7 = stateIndex + 40 - 1;
                            stateCounter = i7 % 128;
                            if ((i7 % 2 == 0 ? 37 : 14) != 14) {
                                try {
                                    int i8 = 50 / 0;
                                    return result;
                                } catch (Throwable th) {
                                    throw th;
                                }
                            }
                            return result;
                        }
                        FormSection result = addSubmitFields(options);
                        int index1 = stateIndex;
                        int i7 = index1 | 0x17;
                        // index + 23; i1 is 0, so an odd sum returns the section.
                        int i8 = (i7 << 1) - (~(index1 & 0x17) & i7);
                        stateCounter = i8 % 128;
                        if ((i8 % 2 == 0 ? 1 : i1) == 0) {
                            return result;
                        }
                        try {
                            throw null;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    FormSection result = addHtmlFields(options);
                    int index1 = stateIndex;
                    // index + 84, then minus one through ~x + 2x, giving index + 83; the section
                    // is returned without a parity test.
                    int i7 = ((index1 | 0x54) << 1) - (index1 ^ 0x54);
                    int i8 = ~i7 + ((i7 & ~0) << 1);
                    stateCounter = i8 % 128;
                    int i9 = i8 % 2;
                    return result;
                }
                formGroup.append2("AcsUiType");
                int counter1 = stateCounter;
                // counter + 33; an odd sum returns the section.
                int i4 = counter1 ^ 0x21;
                int i5 = -(-((counter1 & 0x21) << 1));
                int i6 = (i4 & i5) + (i5 | i4);
                stateIndex = i6 % 128;
                if ((i6 % 2 != 0 ? 0 : 1) != 1) {
                    try {
                        int i7 = 6 / 0;
                        return formGroup;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return formGroup;
            }
            // Reached for any set TransStatus other than "N", where only the base fields apply.
            FormSection result = buildBaseFields(options);
            int counter1 = stateCounter;
            // counter + 59; i1 is 0, so an even sum returns the section.
            int i4 = (counter1 & 0x3b) + (counter1 | 0x3b);
            stateIndex = i4 % 128;
            if ((i4 % 2 != 0 ? 1 : i1) == 0) {
                return result;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        options.getTransStatus().equalsIgnoreCase("N");
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Adds SubmitAuthenticationLabel and ChallengeInfoText to the base checks; used for resolved
     * type 1.
     */
    private static FormSection addSubmitFields(ChallengeVisibility options) {
        int index = stateIndex;
        int i = index & 0x53;
        // ~-(-x) is ~x, so i - ~x - 1 equals i + x; with i = index & 0x53 and x = index | 0x53
        // this is index + 83.
        int i1 = i - ~-(-(index ^ 0x53 | i)) - 1;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        FormSection formGroup = buildBaseFields(options);
        int i3 = !VisibilityChecks.hasValue(options.getSubmitAuthenticationLabel()) ? 62 : 84;
        int i4 = 0;
        if (i3 == 62) {
            int counter = stateCounter;
            // Chained steps: counter + 17 goes into stateIndex, then index + 37 into stateCounter.
            int i5 = counter & ~0x11 | ~counter & 0x11;
            int i6 = -(-((counter & 0x11) << 1));
            int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
            stateIndex = i7 % 128;
            int i8 = i7 % 2;
            formGroup.update(false, "SubmitAuthenticationLabel");
            int index1 = stateIndex;
            int i9 = (index1 ^ 0x25 | index1 & 0x25) << 1;
            int i10 = -(~index1 & 0x25 | index1 & ~0x25);
            int i11 = (i9 & i10) + (i10 | i9);
            stateCounter = i11 % 128;
            int i12 = i11 % 2;
        }
        // A missing ChallengeInfoText is recorded; the steps around it are index + 21, then
        // counter + 31.
        if ((!VisibilityChecks.hasValue(options.getChallengeInfoText()) ? 0 : 1) != 1) {
            int index1 = stateIndex;
            int i5 = (index1 & 0x15) + (index1 | 0x15);
            stateCounter = i5 % 128;
            int i6 = i5 % 2;
            formGroup.update(false, "ChallengeInfoText");
            int counter = stateCounter;
            int i7 = (counter ^ 0x1f | counter & 0x1f) << 1;
            int i8 = -(~counter & 0x1f | counter & ~0x1f);
            int i9 = (i7 & i8) + (i8 | i7);
            stateIndex = i9 % 128;
            int i10 = i9 % 2;
        }
        int index1 = stateIndex;
        // index + 109; i4 is 0, so an odd sum returns the section, e.g. index 0 gives 109.
        int i5 = index1 ^ 0x6d;
        int i6 = -(-((index1 & 0x6d) << 1));
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        stateCounter = i7 % 128;
        if ((i7 % 2 == 0 ? 1 : i4) != 1) {
            return formGroup;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Makes the same three checks as addChallengeTexts (info text, submit label, select list) for
     * resolved type 2, and returns the section on every path.
     */
    private static FormSection addSelectFields(ChallengeVisibility options) {
        int index = stateIndex;
        int i = index & 0x65;
        int i1 = index ^ 0x65 | i;
        // (index & 0x65) and (index | 0x65) combine to index + 101.
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        FormSection formGroup = buildBaseFields(options);
        if ((!VisibilityChecks.hasValue(options.getChallengeInfoText()) ? 59 : 49) == 59) {
            int counter = stateCounter;
            int i4 = (counter & ~0x35 | ~counter & 0x35) + ((counter & 0x35) << 1);
            stateIndex = i4 % 128;
            if (i4 % 2 != 0) {}
            formGroup.update(false, "ChallengeInfoText");
            int counter1 = stateCounter;
            int i5 = (counter1 & 0x18) + (counter1 | 0x18);
            // counter + 24, less one, gives counter + 23.
            int i6 = ~i5 + ((i5 & ~0) << 1);
            stateIndex = i6 % 128;
            int i7 = i6 % 2;
        }
        if ((!VisibilityChecks.hasValue(options.getSubmitAuthenticationLabel()) ? 1 : 0) != 0) {
            int index1 = stateIndex;
            int i4 = (index1 & 0x11) + (index1 | 0x11);
            stateCounter = i4 % 128;
            int i5 = i4 % 2;
            formGroup.update(false, "SubmitAuthenticationLabel");
            int counter = stateCounter;
            int i6 = (counter ^ 0x2f) + ((counter & 0x2f) << 1);
            stateIndex = i6 % 128;
            int i7 = i6 % 2;
        }
        // An empty list is recorded as failing; size() is called directly on the returned list.
        if ((options.getChallengeSelectInfo().size() <= 0 ? 1 : 0) != 0) {
            int counter = stateCounter;
            int i4 = ((counter | 0xf) << 1) - (counter ^ 0xf);
            stateIndex = i4 % 128;
            int i5 = i4 % 2;
            formGroup.update(false, "ChallengeSelectInfo");
            int counter1 = stateCounter;
            int i6 = counter1 & 0x6f;
            int i7 = (counter1 | 0x6f) & ~i6;
            int i8 = -(-(i6 << 1));
            int i9 = (i7 & i8) + (i7 | i8);
            stateIndex = i9 % 128;
            int i10 = i9 % 2;
        }
        int index1 = stateIndex;
        int i4 = index1 & 0x7b;
        // index + 123 is stored with no parity test before returning.
        int i5 = i4 - ~(index1 ^ 0x7b | i4) - 1;
        stateCounter = i5 % 128;
        int i6 = i5 % 2;
        return formGroup;
    }

    /**
     * Adds the AcsHTML check for resolved type 0.
     */
    private static FormSection addHtmlFields(ChallengeVisibility options) {
        int counter = stateCounter;
        // Twice (counter | 0x6b) minus (counter ^ 0x6b) is counter + 107; an even sum builds the
        // checks.
        int i = (counter | 0x6b) << 1;
        int i1 = -(counter ^ 0x6b);
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        stateIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 92 : 52) == 52) {
            FormSection formGroup = buildBaseFields(options);
            // An unset AcsHtml resets the section flag to false and appends AcsHTML, rather than
            // calling update like the other checks.
            if ((!VisibilityChecks.isSet(options.getAcsHtml()) ? 0 : 1) == 0) {
                int counter1 = stateCounter;
                int i3 = (counter1 ^ 0x3a) + ((counter1 & 0x3a) << 1) - 1;
                stateIndex = i3 % 128;
                if (i3 % 2 != 0) {}
                formGroup.resetFlag(false);
                formGroup.append2("AcsHTML");
            }
            int index = stateIndex;
            int i3 = index & 5;
            // index + 5; an odd sum returns the section.
            int i4 = i3 - ~(index ^ 5 | i3) - 1;
            stateCounter = i4 % 128;
            if ((i4 % 2 == 0 ? 64 : 17) == 17) {
                return formGroup;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        buildBaseFields(options);
        VisibilityChecks.isSet(options.getAcsHtml());
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Package-private constructor; the class holds no instance state.
     */
    ChallengeFormBuilder() {
    }
}
