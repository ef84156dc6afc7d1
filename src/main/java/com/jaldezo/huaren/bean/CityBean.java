package com.jaldezo.huaren.bean;

/**
 * Named only by CityBeanMapTypeToken; no field of it is read.
 */
public class CityBean {
}
