package com.evbedor.XueZhiBao.bean;

/**
 * Reply of level/get_list: the parent's leave requests, rows of the same shape as
 * level/get_list_class (GetLevelClass.DataBean).
 */
public class GetListLevel extends GetLevelClass {
}
