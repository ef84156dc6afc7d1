package com.jaldezo.huaren.bean.v2;

/**
 * The topic's SEO block; no field of it is read.
 */
public class SeoBean {
}
