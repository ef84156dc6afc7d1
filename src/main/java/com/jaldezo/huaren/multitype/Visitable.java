/*
 * Items shown by MultiTypeAdapter report their view type by asking the given TypeFactory.
 */
package com.jaldezo.huaren.multitype;

public interface Visitable {

    /**
     * getViewType
     */
    int type(TypeFactory typeFactory);
}
