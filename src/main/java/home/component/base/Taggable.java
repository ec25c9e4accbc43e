/*
 * An empty marker that ComponentTags.getBoundPresenter accepts; only View implementations yield a
 * presenter.
 */
package home.component.base;

public interface Taggable<P> {}
