package com.evbedor.XueZhiBao.bean;

/**
 * Element type of the unused static lists of HomeActivity and HometActivity; no member is read.
 */
public class Bean {
}
