package com.company.component.comment.ui.model;

/**
 * 举报接口的返回数据（调用方只关心成功与否）
 */
public class CommentReportData {
}
