package com.company.component.editor.view;

/**
 * desc  : 富文本编辑器的接口实现
 */
public interface RichEditorImpl {

    /**
     * @param url 背景纹理
     */
    void setBackground(String url);

    /**
     * 编辑框宽度
     *
     * @param px 宽度像素；
     */
    void setDisplayWidth(int px);

    /**
     * 编辑框高度
     *
     * @param px 高度像素；
     */
    void setDisplayHeight(int px);

    /**
     * 是否可以编辑
     *
     * @param inputEnabled true：可以编辑
     */
    void setInputEnabled(Boolean inputEnabled);


    /**
     * 获取选中的标签
     */
    void getSelectedNodeParams();

    /**
     * 设置标题
     *
     * @param title 标题内容；
     */
    void setTitleView(String title);

    /**
     * 获取标题
     *
     * @return title
     */
    String getTitleText();

    /**
     * 内容的提示语
     *
     * @param hint 提示语
     */
    void setContentHint(String hint);

    /**
     * 设置内容
     *
     * @param html 文本内容
     */
    void setContentHTML(String html);

    /**
     * 获取内容
     *
     * @return html格式文本
     */
    String getContentHtml();

    /**
     * 加载本地的css样式
     *
     * @param cssFile 路径
     */
    void loadCSS(String cssFile);

    /**
     * 插入图片
     *
     * @param imageUrl  图片地址
     * @param alt       标题
     * @param imgStyles 图片的样式；通用的规范如下；
     *                  <img src="走路.jpg" style="width: 100%;height: 100%"></img>
     */
    void insertImage(String imageUrl, String alt, String imgStyles);

    /**
     * 插入语音
     *
     * @param audioUrl  语音的本地地址
     * @param Styles    语音的样式；通用的规范如下；
     *                  <audio controls="controls" height="300" style="width: 100%;height: 54px" >
     *                  <source id="mp4" src="playsound.mp3" type="audio/mp3">
     *                  </audio>
     */
    void insertAudio(String audioUrl, String Styles);


    /**
     * 插入视频；当前视频是MP4 可以播放；
     *
     * @param videoUrl  视频本地地址；绝对路径；
     * @param posterUrl 视频的封面地址；绝对路径；
     * @param vImgStyle 视频的样式；通用的规范如下；
     *                  <video controls="controls" poster="http://www.w3cschool.cc/i/movie.gif"  width="640"  height="368"
     *                  preload="auto" >
     *                  <!--width:640, height:368，带宽的原因，可以用调小分辨率，或者自己截取封面-->
     *                  <source id="mp4" src="playbgvideo.mp4" type="video/mp4">
     *                  <!--你的浏览器不支持这种格式，建议使用谷歌浏览器或更新你的浏览器；-->
     *                  </video>
     */
    void insertVideo(String videoUrl, String posterUrl, String vImgStyle);

    /**
     * 插入任意文件
     *
     * @param downloadUrl 路径
     * @param title       标题
     */
    void insertFile(String downloadUrl, String title);

    /**
     * 插入链接
     *
     * @param href  地址
     * @param title 标题
     */
    void insertLink(String href, String title);

    /**
     * 插入空行
     */
    void insertSpaceLine();

    /**
     * 插入一个段落
     */
    void insertNewLine();

    /**
     * 插入一个勾选框
     */
    void insertCheckBox();

    /**
     * 添加无序列表 ；勾选所有选中的行；
     */
    void setUnorderedList();

    /**
     * 添加有序列表 ；自动排序选中的行；
     */
    void setOrderedList();

    /**
     * 添加引用块
     */
    void setBlockquote();

    /**
     * 加粗
     */
    void setBold();

    /**
     * 斜体字
     */
    void setItalic();

    /**
     * 开启下标样式
     *
     * @param show true：开启下标样式
     */
    void setSubscript(boolean show);

    /**
     * 开启上标样式
     *
     * @param show true：开启上标样式
     */
    void setSuperscript(boolean show);

    /**
     * 删除线样式
     */
    void setStrikeThrough();

    /**
     * 添加下划线
     */
    void setUnderline();

    /**
     * 设置文本字体大小
     *
     * @param px 字体大小像素；
     */
    void setBaseFontSize(int px);

    /**
     * 设置编辑框字体颜色
     *
     * @param color 颜色
     */
    void setBaseFontColor(int color);

    /**
     * 设置文本字体颜色
     *
     * @param color 颜色
     */
    void setTextColor(int color);

    /**
     * 设置文本背景颜色
     *
     * @param color 颜色
     */
    void setTextBackgroundColor(int color);

    /**
     * 设置文本字体内容大小 1~7
     *
     * @param fontSize 字体级别，分7级，值为1-7
     */
    void setFontSize(int fontSize);

    /**
     * 设置文本标题样式 1~6
     *
     * @param heading 标题级别，分6级，值为1-6
     */
    void setHeading(int heading);

    /**
     * 缩进，添加空格缩进
     */
    void setIndent();

    /**
     * 缩进，除去空格缩进
     */
    void delIndent();

    /**
     * 左对齐
     */
    void setJustifyLeft();

    /**
     * 居中对齐
     */
    void setJustifyCenter();

    /**
     * 右对齐
     */
    void setJustifyRight();

    /**
     * 清除所有格式文本样式
     */
    void removeFormat();

    /**
     * 后退
     */
    void undo();

    /**
     * 前进
     */
    void redo();

    /**
     * 设置这个标识后，插入视频且未指定封面时，
     * 会从视频生成一个封面图；封面图的地址，也可以手动设置；
     *
     * @param autoPosterUrl true:自动生成视频封面；
     */
    void setAutoPosterUrl(boolean autoPosterUrl);

    /**
     * 注册获取数据回调
     *
     * @param richEditorListener 获取数据的监听事件
     */
    void setRichEditorListener(RichEditorView.RichEditorListener richEditorListener);

}
