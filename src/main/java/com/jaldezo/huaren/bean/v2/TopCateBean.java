/*
 * An id and name pair. The id is a boxed Long, so it can be null, and the no-argument constructor
 * and setters let it be built field by field.
 */
package com.jaldezo.huaren.bean.v2;

/**
 * A favourite board, kept in table TOP_CATE_BEAN by TopCateBeanDao.
 */
public class TopCateBean {
    private Long id;
    private String name;

    public TopCateBean() {
    }

    public TopCateBean(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
