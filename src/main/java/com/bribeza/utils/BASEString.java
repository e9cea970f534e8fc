/*
 * Holds shared constants: integer ids for fragments, tabs and radio buttons, access ids that
 * HttpClient hands back to callbacks so one callback can tell requests apart, display strings,
 * course state colours and the image base URL. Several ids are derived from base values by small
 * hex offsets.
 */
package com.bribeza.utils;

public class BASEString {
	public static final int FRAGMENT_TAB = 0x10000;
	public final static int FRAGMENT_STUDENT = 0x101004;
	/**
	 * Teacher ids derive from FRAGMENT_TAB: 0x10000 + 0x100 gives 0x10100, so TEACHER_MYCOURSE
	 * below is 0x10101.
	 */
	public final static int FRAGMENT_TEACHER = FRAGMENT_TAB + 0x100;

	/**
	 * Tab ids run from 0x10001 to 0x10004, just above FRAGMENT_TAB.
	 */
	public static final int TAB_MESSAGE = FRAGMENT_TAB + 0x1;
	public static final int TAB_HOMESCHOOL = FRAGMENT_TAB + 0x2;
	public static final int TAB_STUDENTMANAGE = FRAGMENT_TAB + 0x3;
	public static final int TAB_TEACHERMANAGE = FRAGMENT_TAB + 0x4;

	/**
	 * Offsets around FRAGMENT_STUDENT: 0x101004 - 0x1 gives 0x101003 here, and the student entries
	 * below run from 0x101005 to 0x101008.
	 */
	public static final int TEACHER_RB_SOLD = FRAGMENT_STUDENT - 0x1;
	public static final int STUDENT_RB_STUDENTINTO = FRAGMENT_STUDENT + 0x1;
	public static final int STUDENT_RB_PARENTINFO = FRAGMENT_STUDENT + 0x2;
	public static final int STUDENT_RB_STUDETNSTK = FRAGMENT_STUDENT + 0x3;
	public static final int STUDENT_RB_USERINFO = FRAGMENT_STUDENT + 0x4;

	public static final int TEACHER_MYCOURSE = FRAGMENT_TEACHER + 0x1;
	public static final int TEACHER_MYREPLY = FRAGMENT_TEACHER + 0x2;

	/**
	 * NET_BASE is the access id HttpClient.send uses when none is given; NET_STUDENT_MANAAGE_PAGE
	 * is NET_BASE + 0x1, that is 0x20001.
	 */
	public static final int NET_BASE = 0x20000;
	public static final int NET_STUDENT_MANAAGE_PAGE = NET_BASE + 0x1;

	// ====================
	public static final int NET_STUDENT_INFO = 0x2004;// 家校互动学员信息
	public static final int NET_PARENT_INFO = 0x2005;// 家校互动家长信息
	public static final int NET_STUDENT_TRACK = 0x2006;// 家校互动学员跟踪列表
	public static final int NET_STUDENT_TRACKADD = 0x2007;// 家校互动学员跟踪添加
	public static final int NET_STUDENT_TRACKDEL = 0x2008;// 家校互动学员跟踪删除
	public static final int NET_STUDENT_TRACKEDIT = 0x2009;// 家校互动学员跟踪编辑
	public static final int NET_STUDENT_TRACKEDITOK = 0x2010;// 家校互动学员跟踪编辑提交
	public static final int NET_HOME_SCHOOL_INDEX = 0x2011;// 家校互动首页

	public static final int NET_TEACHER_COURSEINFO = 0x2002;// 老师管理老师课程信息
	public static final int NET_TEACHER_INFO = 0x2003;// 老师管理老师信息

	public static final int NET_TEACHERINFO_SUBJIE = 0x2016;// 老师管理老师解聘

	public static final int NET_CHOOSECITY = 0x2017;// 选择城市
	/**
	 * HttpClient.send skips the loading dialog for this id and for NET_XUEGUAN_IMGHEAD.
	 */
	public static final int NET_TEACHER_IMGHEAD = 0x2012;// 老师图标
	// ====================bbs
	public static final int NET_WAITREPLY = 0x2014;// 老师待回复
	public static final int NET_WAITREPLY_OK = 0x2015;// 老师已回复
	public static final int NET_BBS_DETAILS = 0x2013;// bbs详细信息
	public static final int NET_BBS_ZAN = 0x2018;// bbs点赞
	public static final int NET_BBS_REPLAY = 0x2019;// bbs回复
	public static final int NET_BBS_ADD = 0x2020;// bbs添加
	public static final int NET_CHOOSE_GRADE = 0x2021;// 选择年级
	public static final int NET_ADDCAHTLIST=0x2023; 
	public static final int NET_GETCAHTLIST=0x2022; 
	public static final int NET_TEACHER_OPENCOURSE=0x2022; 	
	// ===================老师管理=================
	public static final int NET_PARENT_ADD = 0x3004;// 家长添加
	public static final int NET_STUDENT_ADD = 0x3003;// 学员添加
	public static final int NET_SOLDCOURSE_MANAGER = 0x3006;// 课程管理
	public static final int NET_TEACHERCLASS_NOTIFY = 0x3005;// 班级通知
	/**
	 * HttpClient.send also skips the loading dialog for this id.
	 */
	public static final int NET_XUEGUAN_IMGHEAD = 0x3007;// 学管图像
	public static final int NET_XUEGUAN_POSTDETAILS = 0x3008;// 学管通知详细信息
	public static final int NET_GETTIEZINUM = 0x3013;// 处理帖子条数
	public static final int NET_DELCOURSE = 0x3015;// 删除课程
	public final static int NET_HX_LIST = 0x2024;//环信消息列表
	

	/**
	 * String
	 */
	public static final String basestr_vipone_to_one = "VIP一对一";// VIP一对一
	/**
	 * Fixed display labels; unlike the RES_ messages below they are final.
	 */
	public static final String basestr_vipone_to_more = "VIP一对多";// VIP一对多
	public static final String basestr_coursetime = "课时";// 课时
	public static final String basestr_yuan_onehours = "元/小时";// 元/小时
	public static final String basestr_zhpingfen = "综合评分";// 综合评分
	public static final String basestr_course = "班级课程";
	public static final String basestr_tiyancourse = "体验课";
	public static final String basestr_jiaoling1 = "教龄";
	public static final String basestr_jiaoling2 = "年";
	public static final String basestr_stunum1 = "学生";
	public static final String basestr_stunum2 = "人";

	// 课程颜色
	public static final String course_state_bm = "#24bc7d";// 报名
	public static final String course_state_sked = "#ffa800";// 已排课
	public static final String course_state_sk = "#f65b5b";// 上课中
	public static final String course_state_end = "#c5c5c5";// 已结课

	// 错误信息

	public static String RES_NO_DATA = "没有数据";
	public static String RES_NO_MORE_DATA = "没有更多数据";
	public static String RES_LOAD_FAILD = "加载失败";
	public static String RES_NET_FAILD = "您的网络有问题~~~~(>_<)~~~~ ";

	// ====================
	public static final int res_hoa = 0x3010;
	public static final int res_exp = 0x3011;
	public static final int res_uploadingimg = 0x3012;
	public static final int res_bewrite = 0x3014;
	public static final int res_getcase = 0x3009;
	public static final int res_stu_str_add = 0x3001;
	public static final int res_stu_str_edit = 0x3002;
	public static final int res_pcsetting = 0x3017;
	public static final int res_coursejianjie = 0x3016;
	

	// ===============
	public static String uploadFile = "";
	/**
	 * Computed once at class load from URLString.BASEURL; LoadImageviewPop appends an image name
	 * to it to form the full image URL.
	 */
	public static final String net_img_baseurl=URLString.BASEURL + "/Public/images/";

}
