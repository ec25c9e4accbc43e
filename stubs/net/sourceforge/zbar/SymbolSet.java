/*
 * Stand-in for the ZBar barcode library's Java binding (not served by the registry): the symbols
 * that one scan found.
 */
package net.sourceforge.zbar;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SymbolSet implements Iterable<Symbol> {

    private final List<Symbol> symbols;

    SymbolSet(List<Symbol> symbols) {
        this.symbols = Collections.unmodifiableList(symbols);
    }

    int size() {
        return symbols.size();
    }

    @Override
    public Iterator<Symbol> iterator() {
        return symbols.iterator();
    }
}
