package com.didi.payment.creditcard.base.binrule;

import java.util.List;

/**
 * A card BIN entry of the experiment's list (JSON): the card's organization and type, and the
 * ranges of leading digits that name it.
 */
public class CardBin {

    public int org;

    public int type;

    public List<Range> range;

    /** Leading digits from start to end, both included. */
    public static class Range {

        public int start;

        public int end;
    }
}
