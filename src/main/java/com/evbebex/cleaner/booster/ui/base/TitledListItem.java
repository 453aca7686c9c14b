/*
 * Base list item for FlexibleAdapter that carries a string id and a title. Equality and hashing
 * both depend only on the id, so items with the same id count as the same item whatever their
 * titles. The constructor sets only the id, so the title stays null until setTitle is called.
 */
package com.evbebex.cleaner.booster.ui.base;

/**
 * Basic abstract item for the flexible adapter, compared by its id.
 */
public abstract class TitledListItem<VH extends eu.davidea.viewholders.FlexibleViewHolder>
    extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem<VH> {

  protected String id;
  protected String title;

  public String getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public TitledListItem(String id) {
    this.id = id;
  }

  /**
   * Changing the id of an item already held in a hash-based collection changes its hash code.
   */
  public void setId(String id) {
    this.id = id;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Any TitledListItem subclass can match. For example, two items with id "a" and titles "X" and
   * "Y" compare equal, while an object of any other type gives false.
   */
  public boolean equals(Object object) {
    if (object instanceof TitledListItem) {
      TitledListItem that = (TitledListItem) object;
      return this.id.equals(that.id);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Kept consistent with equals by hashing the same id field.
    return this.id.hashCode();
  }

  @Override
  public String toString() {
    // Prints a missing title as "null", for example "id=a, title=null".
    return "id=" + id + ", title=" + title;
  }
}
