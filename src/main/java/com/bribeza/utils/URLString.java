package com.bribeza.utils;

/**
 * 项目中请求接口路径<br />
 * 命名规则为接口地址+（– 一级路径 -  二级路径）
 */
public class URLString {
	/**
	 * 项目的基础请求url，method类型一般为ｐｏｓｔ请求
	 */
	static final String BASEURL = System.getProperty("daisxg.server", "https://203.0.113.1");
	/**
	 * 登录
	 */
	public static final String XGLOGIN = BASEURL + "/Xmanage/xmanage/act/xmlogin";

	/**
	 * 上传文件,图片功能
	 */
	public static final String UPFILE = BASEURL + "/Xmanage/xmanage/act/xmupload";

	/**
	 * 同意或拒绝请求
	 */
	public static final String USER_PARENT_SET = BASEURL
			+ "/Xmanage/xmanage/act/xmfasinger";

	/**
	 * 家长设置学生状态，即同意或拒绝
	 */
	public static final String USER_STU_SET = BASEURL
			+ "/Xmanage/xmanage/act/xmstusinger";

	/**
	 * 增加老师信息修改老师信息//次接口需要上传图片
	 */
	public static final String TEACHEREDIT = BASEURL
			+ "/Xmanage/xmanage/act/xmediteach";

	/**
	 * 上传头像
	 */
	public static final String TEACHER_IMGHEAD = BASEURL
			+ "/Xmanage/xmanage/act/xmteachimg";

	/**
	 * 增加老师信息修改老师信息提交处理//次接口需要上传图片
	 */
	public static final String TEACHEREDITOK = BASEURL
			+ "/Xmanage/xmanage/act/xmediteachpost";

	/**
	 * 提交老师信息提交处理//次接口需要上传图片
	 */
	public static final String TEACHERADD = BASEURL
			+ "/Xmanage/xmanage/act/xmaddteach";

	/**
	 * 浏览学校基本信息
	 */
	public static final String STUDENT_INFO_LIST = BASEURL
			+ "/Xmanage/xmanage/act/xmstublist";

	/**
	 * 增加学校基本信息提交处理
	 */
	public static final String STUDENT_INFO_ADD = BASEURL
			+ "/Xmanage/xmanage/act/xmstubadd";

	/**
	 * 修改学校基本信息
	 */
	public static final String STUDENT_INFO_EDIT = BASEURL
			+ "/Xmanage/xmanage/act/xmstubedit";
	/**
	 * 修改学校基本信息提交处理
	 */
	public static final String STUDENT_INFO_EDIT_OK = BASEURL
			+ "/Xmanage/xmanage/act/xmstubeditpost";

	/**
	 * 删除学校基本信息提交处理
	 */
	public static final String STUDENT_INFO_DEL = BASEURL
			+ "/Xmanage/xmanage/act/xmstubdel";

	/**
	 * 教师列表
	 */
	public static final String TEACHER_LIST = BASEURL
			+ "/Xmanage/xmanage/act/xmteachmanage";
	/**
	 * 分页教师列表
	 */
	public static final String TEACHER_LISTPAGE = BASEURL
			+ "/Xmanage/xmanage/act/xmteachmanagepage";

	/**
	 * 个人进行中课程分页
	 */
	public static final String TEACHER_COURSE_PAGE = BASEURL
			+ "/Xmanage/xmanage/act/xmteachcoursepage";

	/**
	 * 获取冲突信息
	 */
	public static final String TEACHER_TIME = BASEURL
			+ "/Xmanage/xmanage/act/xmteachtime";
	/**
	 * 修改课程提交
	 */
	public static final String TEACHER_OPENTEDITOK = BASEURL
			+ "/Xmanage/xmanage/act/xmteachopenxpost";
	/**
	 * 添加课程
	 */
	public static final String TEACHER_OPENT = BASEURL
			+ "/Xmanage/xmanage/act/xmteachopen";

	/**
	 * 查看指定平时成绩详情
	 */
	public static final String TEACHER_SINGLE = BASEURL
			+ "/Xmanage/xmanage/act/xmteachsinger";
	/**
	 * 已结课课程列表
	 */
	public static final String TEACHER_COURSED = BASEURL
			+ "/Xmanage/xmanage/act/xmteachycoursepage";
	/**
	 * 课程点评
	 */
	public static final String TEACHER_COURSED_REPLY = BASEURL
			+ "/Xmanage/xmanage/act/xmteachdph";

	/**
	 * 已结束课程列表
	 */
	public static final String TEACHER_COURSE_OVER = BASEURL
			+ "/Xmanage/xmanage/act/xmteachycourse";
	/**
	 * 编辑结课课程
	 */
	public static final String TEACHER_OPENTEDIT = BASEURL
			+ "/Xmanage/xmanage/act/xmteachopenx";

	/**
	 * 从我的年级和科目作为接口 来选择学生列表
	 */
	public static final String XMANAGE_ACT_XMTEACHYSTUDENT = BASEURL
			+ "/Xmanage/xmanage/act/xmteachystudent";

	/**
	 * 课程点评分页
	 */
	public static final String TEACHER_COURSED_REPLY_PAGE = BASEURL
			+ "/Xmanage/xmanage/act/xmteachdphpage";
	/**
	 * 点评已结课程提交接口
	 */
	public static final String TEACHER_COURSED_REPLY_OK = BASEURL
			+ "/Xmanage/xmanage/act/xmteachdphpost";

	/**
	 * 获取课程信息的接口
	 */
	public static final String TEACHER_COURSE = BASEURL
			+ "/Xmanage/xmanage/act/xmteachcourse";

	/**
	 * 校园风云
	 */
	public static final String HOME_SCHOOL_INDEX = BASEURL
			+ "/Forum/xmanage/act/forumlist";
	/**
	 * 校园风云详情页
	 */
	public static final String BBS_DETAILS = BASEURL
			+ "/Forum/xmanage/act/forumdet";

	/**
	 * 删除帖
	 */
	public static final String BBS_DELETEPOST = BASEURL
			+ "/Forum/xmanage/act/forumdel";
	/**
	 * 点赞
	 */
	public static final String BBS_ZAN = BASEURL
			+ "/Forum/xmanage/act/forumzan";
	/**
	 * 点评
	 */
	public static final String BBS_REPLAY = BASEURL
			+ "/Forum/xmanage/act/forumreply";
	/**
	 * 二级评论
	 */
	public static final String BBS_REPLAY2 = BASEURL
			+ "/Forum/xmanage/act/forumtworeply";
	/**
	 * 动态添加/编辑
	 */
	public static final String BBS_ADD = BASEURL
			+ "/Forum/xmanage/act/forumpost";
	/**
	 * 选择地区
	 */
	public static final String CHOOSECITY = BASEURL
			+ "/Common/coms/act/region";
	/**
	 * 选择学校
	 */
	public static final String CHOOSESCHOOL = BASEURL
			+ "/Common/coms/act/school";


	/**
	 * 我的年级和科目 第一步 
	 */
	public static final String YEARANDSUBJECT = BASEURL
			+ "/Xmanage/xmanage/act/xmnj";
	
	/**
	 * 我的动态
	 */
	public static final String UMANAGE_ACT_UMTIEZI = BASEURL
			+ "/Umanage/umanage/act/umtiezi";
	/**
	 * 老师列表加载
	 */
	public static final String XMANAGE_ACT_FORUMTEACHER = BASEURL
			+ "/Forum/xmanage/act/forumteacher";
	/**
	 * 用户相关数据的加载，e.g:头像、昵称、性别、地址
	 */
	public static final String XMANAGE_ACT_XMFADATA = BASEURL
			+ "/Xmanage/xmanage/act/xmfadata";
	/**
	 * 提交用户相关数据 e.g: 头像、昵称、性别、地址等非密码的信息
	 */
	public static final String XMANAGE_ACT_XMFADATAXS = BASEURL
			+ "/Xmanage/xmanage/act/xmfadataxs";
	/**
	 * 学生owner个人数据加载
	 */
	public static final String XMANAGE_ACT_XMSTUDATA = BASEURL
			+ "/Xmanage/xmanage/act/xmstudata";
	/**
	 * 学生owner个人信息提交
	 */
	public static final String XMANAGE_ACT_XMSTUDATAXS = BASEURL
			+ "/Xmanage/xmanage/act/xmstudataxs";
	/**
	 * 学生和家长的
	 */
	public static final String STUDENT_MANAGE = BASEURL
			+ "/Xmanage/xmanage/act/xmstumanage";
	/**
	 * 学生和家长的
	 */
	public static final String STUDENT_MANAGE_PAGE = BASEURL
			+ "/Xmanage/xmanage/act/xmstumanagepage";
	
	/**
	 * 个人课程"结束"页面的课程取消预约的接口——xmteachcoursedels
	 */
	public static final String XMANAGE_ACT_XMTEACHCOURSEDELS=BASEURL + "/Xmanage/xmanage/act/xmteachcoursedels";
	/**
	 * 个人修改老师修改密码的接口
	 */
	public static final String XMANAGE_ACT_XMUPPWDD=BASEURL + "/Xmanage/xmanage/act/xmuppwdd";
	/**
	 * 动态发表
	 */
	public static final String XMANAGE_ACT_XMTTIEZLIST=BASEURL + "/Xmanage/xmanage/act/xmttiezlist";
	/**
	 * 动态发表分页
	 */
	public static final String XMANAGE_ACT_XMTTIEZLISTPAGE=BASEURL + "/Xmanage/xmanage/act/xmttiezlistpage";
	
	/**
	 * 环信服务器图片列表
	 */
	public static final String HX_IMGHEAD_LIST=BASEURL + "/Common/coms/act/hxinlist";
	/**
	 * 获取环信聊天数据
	 */
	public static final String HX_CHAT_LIST_GET=BASEURL + "/Common/coms/act/chatlist";
	/**
	 * 添加环信聊天数据
	 */
	public static final String HX_CHAT_LIST_ADD=BASEURL + "/Common/coms/act/chatadd";
	
	/**
	 * 校园，学校管理头像修改
	 */
	public static final String XMANAGE_ACT_XMUPIMGS=BASEURL + "/Xmanage/xmanage/act/xmupimgs";

}
