/*
 * Screen where the current user rates the other side of a question with a star score, one or more
 * preset tags and a required text, then submits it through the presenter. initData reads curRole
 * and questionId from the intent, sets role-specific texts, builds the two-column tag grid and
 * fills it with a role-specific title list. If the question id is positive, it requests the
 * question detail; the presenter answers through cbGetQuesDetail or cbGetTeaQuesDetail, which fill
 * in the name, photo and videoType. Submission reads those fields, plus star and the selected
 * tags, so the request carries zeros for any detail that hasn't arrived yet.
 */
package com.briletix.atteacher.mvp.ui.activity.student;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.atteacher.app.SoftKeyBoardListener;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.TabData;
import com.briletix.atteacher.app.widget.StarBarView;
import com.briletix.atteacher.di.component.DaggerEvaluateComponent;
import com.briletix.atteacher.mvp.contract.EvaluateContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqEvaluate;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.StuQuestionDetail;
import com.briletix.atteacher.mvp.model.entity.TeaQuestionDetail;
import com.briletix.atteacher.mvp.presenter.EvaluatePresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeaQuestionDetailActivity;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

public class EvaluateActivity extends XswBaseActivity<EvaluatePresenter> implements EvaluateContract.View {


    @BindView(R.id.btn_activity_back)
    LinearLayout btnActivityBack;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.riv_head)
    RoundedImageView riv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.rv_items)
    RecyclerView rv_items;
    @BindView(R.id.et_evaluate)
    EditText et_evaluate;
    @BindView(R.id.sbv_starbar)
    StarBarView sbv_starbar;
    @BindView(R.id.sv_all)
    ScrollView sv_all;

    /**
     * Role code read from the intent (default 100). 100 picks the teacher tag titles, the
     * StuQuestionDetail request and submitTeaScore; any other value picks the student tag titles
     * and submitStuScore. Only 102 fetches the teacher-side detail and returns to
     * TeaQuestionDetailActivity on back.
     */
    int curRole = 100;

    /**
     * After the base handling, submit starts validation and sending. A star bar click rounds the
     * current rating to the nearest whole star, e.g. 3.5 becomes 4 and 3.4 becomes 3. star keeps
     * its default of 5 if the bar is never clicked.
     */
    @Override
    @OnClick({R.id.btn_submit, R.id.sbv_starbar})
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        switch (viewId) {
            case R.id.btn_submit:
                dealNext();
                break;
            case R.id.sbv_starbar:
                star = Math.round(sbv_starbar.getStarRating());
                break;
        }
    }

    /**
     * Signed-in user taken from the application in initData; when it is null, dealNext silently
     * sends nothing.
     */
    AppUser user;
    int questionId;
    /**
     * teacherId and studentId are filled only by cbGetTeaQuesDetail and read only on the non-100
     * submit path; until that callback runs they stay 0.
     */
    int teacherId;
    int studentId;
    /**
     * UI mode copied from whichever question detail arrived; it is sent with every request and
     * stays 0 if no detail came back.
     */
    int videoType;
    int star = 5;
    BaseQuickAdapter adapter;

    /**
     * Checks run in a fixed order: first at least one selected tag, then non-blank trimmed text.
     * Each failure shows a toast and returns before anything is sent. Role 100 sends the base
     * request via submitTeaScore; other roles also set the teacher and student ids and call
     * submitStuScore.
     */
    private void dealNext() {
        String tags = getTags();
        String content = et_evaluate.getText().toString().trim();
        if (TextUtils.isEmpty(tags)) {
            showShortToast("请先选择一个标签");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showShortToast("评价内容不能为空");
            return;
        }

        if (null != user) {
            ReqEvaluate req = new ReqEvaluate(questionId, user.getId(), star, content, videoType, tags);
            if (curRole == 100) {
                mPresenter.submitTeaScore(req);
            } else {
                req.setTeaId(teacherId);
                req.setStuId(studentId);
                mPresenter.submitStuScore(req);
            }

        }
    }

    /**
     * 拼接所有选中的标签，以$分隔
     */
    private String getTags() {
        List<TabItem> items = adapter.getData();
        StringBuffer sb = new StringBuffer();
        for (TabItem item : items) {
            if (item.isSelected) {
                sb.append(item.title + "$");
            }
        }
        // Drops the trailing separator: selecting A and C out of A, B, C builds "A$C$" and returns
        // "A$C". With nothing selected the buffer is empty and an empty string comes back, which
        // dealNext rejects.
        return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : sb.toString();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerEvaluateComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_evaluate;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initHeadTitle("评价");
        changeStatusBarColorToWhite();
        user = XswApplication.APP.user;
        Intent intent = getIntent();
        // The role must be read before any role-dependent setup, since initViewByRole, loadData
        // and the detail request below all branch on it.
        curRole = intent.getIntExtra("curRole", 100);
        questionId = intent.getIntExtra("questionId", 0);
        initViewByRole();
        // initAdapter must run before loadData, which fills the adapter that initAdapter creates.
        initAdapter();
        loadData();
        onKeyBoardListener();

        // Detail is requested only for a positive questionId and role 100 or 102. Otherwise the
        // placeholder name from initViewByRole stays and videoType remains 0.
        if (questionId > 0) {
            if (curRole == 100) {
                mPresenter.getQuesDetail(questionId);
            }else if (curRole == 102){ //教师端
                mPresenter.getTeaQuesDetail(questionId);
            }
        }
    }

    @Override
    public void cbGetQuesDetail(StuQuestionDetail quesDetail) {
        if (null != quesDetail) {
            videoType = quesDetail.getUiMode();
            tv_name.setText(quesDetail.getTeaName());
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.record_tx);
            options.error(R.drawable.record_tx);
            String imgUrl = quesDetail.getTeaPhoto();
            if (!TextUtils.isEmpty(imgUrl)) {
                // Any URL starting with "http" (which includes "https") loads as is, and anything
                // else goes through Constants.addPrexUrl first. An empty URL loads nothing and
                // leaves the image view unchanged. The same drawable serves as placeholder and
                // error image.
                if (imgUrl.startsWith("http") || imgUrl.startsWith("https")) {
                    Glide.with(context).load(imgUrl).apply(options).into(riv_head);
                } else {
                    Glide.with(context).load(Constants.addPrexUrl(imgUrl)).apply(options).into(riv_head);
                }
            }
        }
    }

    @Override
    public void cbGetTeaQuesDetail(TeaQuestionDetail quesDetail) {
        if (null != quesDetail) {
            videoType = quesDetail.getUiMode();
            tv_name.setText(quesDetail.getStuName());
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.record_tx);
            options.error(R.drawable.record_tx);
            String imgUrl = quesDetail.getStuPhoto();
            if (!TextUtils.isEmpty(imgUrl)) {
                if (imgUrl.startsWith("http") || imgUrl.startsWith("https")) {
                    Glide.with(context).load(imgUrl).apply(options).into(riv_head);
                } else {
                    Glide.with(context).load(Constants.addPrexUrl(imgUrl)).apply(options).into(riv_head);
                }
            }
            teacherId = quesDetail.getTeaId();
            studentId = quesDetail.getStuId();
        }
    }

    /**
     * Builds one unselected TabItem per title, taking the teacher titles for role 100 and the
     * student titles otherwise, and replaces the adapter's data with them.
     */
    private void loadData() {
        String[] tags;
        List<TabItem> tagItems = new ArrayList<>();
        if (curRole == 100) {
            tags = TabData.EVALUATE_TEA_TITLES;
        } else {
            tags = TabData.EVALUATE_STU_TITLES;
        }
        for (String tag : tags) {
            tagItems.add(new TabItem(tag, false));
        }
        adapter.setNewData(tagItems);
    }

    @Override
    public void showLoading() {
        super.showLoading();

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the toast.
        Preconditions.checkNotNull(message);
        showShortToast(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * The cast assumes the RecyclerView's layout manager is a GridLayoutManager and fails
     * otherwise. Two columns match SpaceItemDecoration, which indents only odd positions.
     */
    private void initAdapter() {
        GridLayoutManager layoutManager = (GridLayoutManager) rv_items.getLayoutManager();
        layoutManager.setSpanCount(2);
        rv_items.addItemDecoration(new SpaceItemDecoration());
        (adapter = new BaseQuickAdapter<TabItem, BaseViewHolder>(R.layout.item_evaluate) {
            @Override
            protected void convert(BaseViewHolder helper, TabItem item) {
                TextView tvTitle = helper.getView(com.lxj.xpopupext.R.id.tv_title);
                tvTitle.setText(item.title);
                helper.getLayoutPosition();
                if (item.isSelected) {
                    tvTitle.setBackground(getResources().getDrawable(R.drawable.tv_round_selected));
                    tvTitle.setTextColor(getResources().getColor(R.color.color_319491));
                } else {
                    tvTitle.setBackground(getResources().getDrawable(R.drawable.tv_round_unselected));
                    tvTitle.setTextColor(getResources().getColor(R.color.color_333333));
                }
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                TabItem ti = (TabItem) adapter.getItem(position);
                ti.isSelected = !ti.isSelected;
                adapter.notifyDataSetChanged();
            }
        });
        rv_items.setAdapter(adapter);
    }

    /**
     * Sets the placeholder name, prompt and hint for the role before any detail arrives, and
     * registers a watcher that restyles the input as it changes.
     */
    private void initViewByRole() {
        if (curRole == 100) {
            tv_name.setText("老师");
            tv_tip.setText("请对老师进行评价");
            et_evaluate.setHint("其他想对老师说的话...");
        } else {
            tv_name.setText("学生");
            tv_tip.setText("请对学生本次学习情况进行评价");
            et_evaluate.setHint("其他想对学生说的话...");
        }
        et_evaluate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty input uses 15sp text and the empty-state background; as soon as there is
                // any text it switches to 16sp and the input background.
                if (TextUtils.isEmpty(editable)) {
                    et_evaluate.setTextSize(15);
                    et_evaluate.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_empty));
                } else {
                    et_evaluate.setTextSize(16);
                    et_evaluate.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_input));
                }
            }
        });
    }

    /**
     * When the soft keyboard opens, the whole ScrollView jumps to its bottom; hiding the keyboard
     * does nothing.
     */
    private void onKeyBoardListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                sv_all.fullScroll(ScrollView.FOCUS_DOWN);
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
    }

    /**
     * Before finishing, reopens the question detail screen for the same questionId:
     * TeaQuestionDetailActivity for role 102 and StuQuestionDetailActivity for every other role.
     */
    @Override
    public void onBackPressed() {
        Intent intent;
        if (curRole == 102) {
            intent = new Intent(this, TeaQuestionDetailActivity.class);
        } else {
            intent = new Intent(this, StuQuestionDetailActivity.class);
        }
        intent.putExtra("questionId", questionId);
        ArmsUtils.startActivity(intent);
        super.onBackPressed();
    }

    /**
     * One tag in the grid; isSelected is flipped in place by the item click listener and read by
     * convert and getTags.
     */
    class TabItem {
        String title;
        boolean isSelected;

        public TabItem(String title, boolean isSelected) {
            this.title = title;
            this.isSelected = isSelected;
        }
    }

    /**
     * Horizontal spacing for the two-column grid: even adapter positions get no left offset and
     * odd ones get 10 pixels, so positions 0, 1, 2, 3 get 0, 10, 0, 10. A view with no adapter
     * position (-1) matches neither branch and keeps a zero offset.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int itemPosition = parent.getChildAdapterPosition(view);

            if (itemPosition % 2 == 0) {
                outRect.left = 0;

            } else if (itemPosition % 2 == 1) {
                outRect.left = 10;

            }

        }
    }
}
