package com.seldevex.app.model.data

/*
 * 学生老师拓展信息
 * userId	是	string	个人id
 * userName	是	string	姓名
 * userCode	否	string	工号
 * userStatus	否	string	状态 1 启用 0 停用
 * loginLimit	否	int	可登录端 0、PC端、1、App端 多个逗号分割。如 0或1  0,1
 * camId	否	string	校区id
 * campusName	否	string	校区名称
 * createdDate	是	date	创建时间
 * userPos	是	string	账号职位，逗号分割
 */

data class StudentTeacherInfoBean(
    val userId: String?,//	是	string	个人id
    val userName: String?,//	是	string	姓名
    val userCode: String?,//	否	string	工号
    val userStatus: Int?,//	否	string	状态 1 启用 0 停用
    val loginLimit: String?,//	否	int	"可登录端 0、PC端、1、App端 多个逗号分割。如 0或1  0,1"
    val camId: String?,//	否	string	校区id
    val campusName: String?,//	否	string	校区名称
    val createdDate: String?,//	是	date	创建时间
    val userPos: String?,//	是	string	"账号职位，逗号分割"
)
