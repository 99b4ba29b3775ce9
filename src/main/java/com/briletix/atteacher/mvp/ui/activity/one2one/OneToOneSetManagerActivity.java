/*
 * Lets a logged-in user edit their one-to-one teaching settings: an on/off work flag, a list of
 * weekly time slots, a list of teaching domains, a price and a short intro. initData asks the
 * presenter for the current settings, and the cbGetInfo callback fills the two lists and the form
 * fields. The user then adds or removes slots and domains, and saveSet packs everything into the
 * shared ReqOneInfo param and submits it. A stored slot (positive id) is removed by appending its
 * id to a comma-separated delete list in param. Slots added in this session are tracked in
 * newAddTimes, the only slots sent as new.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.db.bean.AppSyncData;
import com.briletix.atteacher.app.utils.DomainEquals;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.OneToOneSetContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqGetInfo;
import com.briletix.atteacher.mvp.model.api.param.req.ReqOneInfo;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemDomain;
import com.briletix.atteacher.mvp.model.entity.ItemTimeGap;
import com.briletix.atteacher.mvp.model.entity.OneTimeBean;
import com.briletix.atteacher.mvp.presenter.OneToOneSetPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.OneToOneSetTimeAdapter;
import com.briletix.atteacher.mvp.ui.adapter.OneToOneSetTypeAdapter;
import com.briletix.atteacher.mvp.ui.dialog.AddTeaTimePopupDialog;
import com.briletix.atteacher.mvp.ui.dialog.CommonDialog;
import com.briletix.atteacher.mvp.ui.dialog.ScorePickerDialog;
import com.briletix.atteacher.mvp.ui.dialog.SubjectPickerDialog;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class OneToOneSetManagerActivity extends XswBaseActivity implements OneToOneSetContract.view, TextWatcher {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.hrecyclerView)
    RecyclerView hrecyclerView;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.etIntro)
    EditText etIntro;
    @BindView(R.id.etCoin)
    EditText etCoin;
    @BindView(R.id.hScrollView)
    HorizontalScrollView hScrollView;
    @BindView(R.id.ivSwitch)
    ImageView ivSwitch;
    @BindView(R.id.tvSelectScore)
    TextView tvSelectScore;

    OneToOneSetTimeAdapter oneToOneSetTimeAdapter;
    OneToOneSetTypeAdapter oneToOneSetTypeAdapter;
    /**
     * Stays 0 when no user is logged in, and that 0 is still sent in the initial getInfo request.
     */
    int userId = 0;
    /**
     * 1 means switched on (address_kq icon) and 0 means off; changeSwitch toggles it and cbGetInfo
     * overwrites it with the stored value.
     */
    int work = 1;
    AppUser user;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_teach_one_2_one_manager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("一对一管理");
        user = XswApplication.APP.user;
        if(user!=null) {
            userId = user.getId();
        }
        // Wired by hand rather than through @OnClick, so the save button skips the login and
        // fast-click checks in allClick.
        findViewById(R.id.tv_teach_manager_submit).setOnClickListener(v -> {
            openSaveDialog();
        });
        initRecyclerView();
        initHrecyclerView();
        // The activity is its own watcher; afterTextChanged caps the intro at 40 characters and
        // updates the counter.
        etIntro.addTextChangedListener(this);
        // Both lists and adapters already exist when the request goes out, so cbGetInfo can fill
        // and refresh them.
        mOnePresenter = new OneToOneSetPresenter(this);
        ReqGetInfo req = new ReqGetInfo(userId);
        mOnePresenter.getInfo(req);
    }


    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        oneToOneSetTimeAdapter = new OneToOneSetTimeAdapter();
        recyclerView.setAdapter(oneToOneSetTimeAdapter);
        oneToOneSetTimeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId() == R.id.ivDel) {
                ItemTimeGap del = (ItemTimeGap) adapter.getItem(position);
                int delId = del.getOneTime().getId();
                //已持久化,对param中已存在的时间做删除标记
                if(delId> 0) {
                    if(TextUtils.isEmpty(param.getListTimeToDel())) {
                        param.setListTimeToDel(delId+",");
                    }else {
                        param.setListTimeToDel(param.getListTimeToDel()+delId+",");
                    }
                }
                //从新添加中删除
                else {
                    // A slot added this session has no positive id and lives only in newAddTimes;
                    // removing it there keeps it out of the listTime sent by saveSet.
                    delNewAddTime(del.getOneTime());
                }
                // The adapter shares this list instance, so removing by position and then calling
                // notifyDataSetChanged is enough to update the screen.
                itemTimeGaps.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        oneToOneSetTimeAdapter.setNewData(itemTimeGaps);
    }
    private void initHrecyclerView() {
        ArmsUtils.configRecyclerView(hrecyclerView, new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        oneToOneSetTypeAdapter = new OneToOneSetTypeAdapter();
        hrecyclerView.setAdapter(oneToOneSetTypeAdapter);
        oneToOneSetTypeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId() == R.id.ivDel) {
              // Removal is only local; saveSet rebuilds the domain strings from itemDomains, so a
              // removed domain simply drops out of the next save.
              itemDomains.remove(position);
              adapter.notifyDataSetChanged();
            }
        });
        oneToOneSetTypeAdapter.setNewData(itemDomains);
        OverScrollDecoratorHelper.setUpOverScroll(hScrollView);
    }
    /**
     * Removes only the first entry that DomainEquals.domainEquals matches and stops there; if
     * nothing matches, the list is left unchanged.
     */
    private void delNewAddTime(OneTimeBean delTime) {
        for(int i=0;i<newAddTimes.size();i++) {
            OneTimeBean newAdd = newAddTimes.get(i);
            if(DomainEquals.domainEquals(newAdd,delTime)) {
                newAddTimes.remove(i);
                break;
            }
        }

    }


    @OnClick({R.id.ivSwitch,R.id.llAddTime,R.id.tvSelectScore,R.id.tvSelectType})
    public void allClick(View v) {
        // Every @OnClick target needs a logged-in user, so the null check runs before any dialog
        // opens.
        if(user==null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        // Returns without acting when FastClickUtil reports a rapid repeat click.
        if (FastClickUtil.isFastClick()) return;
        super.onClick(v);
        switch (v.getId()) {

        case R.id.tvSelectType:
            openPickSubject();
            break;
        case R.id.llAddTime:
            openAddTimeDialog();
            break;

            case R.id.tvSelectScore:
            openPickScoreDialog();
            break;
            case R.id.ivSwitch:
            changeSwitch();
            break;
        }
    }

    /**
     * The picked score is only shown in tvSelectScore; an empty result keeps the previous text.
     */
    private void openPickScoreDialog() {
        ScorePickerDialog dialog = new ScorePickerDialog(context);
        dialog.initListenner(new ScorePickerDialog.PickSocreListener() {
            @Override
            public void pickSocreListener(String score) {
                if(!TextUtils.isEmpty(score)) {
                    tvSelectScore.setText(score);
                }
            }
        });
        new XPopup.Builder(context)
                .enableDrag(false)
                .asCustom(dialog)
                .show();
    }

    private void changeSwitch() {
        if(work==1) {
            work = 0;
            ivSwitch.setImageResource(R.drawable.address_wkq);
        }else {
            work = 1;
            ivSwitch.setImageResource(R.drawable.address_kq);
        }
    }




    OneToOneSetPresenter mOnePresenter;
    /**
     * dismissOnTouchOutside(false) forces a choice through the dialog buttons, and saveSet runs
     * only if the dialog was dismissed with isSubmit set.
     */
    private void openSaveDialog() {
        CommonDialog dialog = new CommonDialog(context, "", "确定保存?", "取消", "确定");
        new XPopup.Builder(context).dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        if(dialog.isSubmit) {
                            saveSet();
                        }
                    }
                })
                .asCustom(dialog).show();
    }

    ReqOneInfo param = new ReqOneInfo();
    List<ItemDomain> itemDomains = new ArrayList<>();
    List<ItemTimeGap> itemTimeGaps = new ArrayList<>();
    List<OneTimeBean> newAddTimes = new ArrayList<>();
    /**
     * Both lists must be non-empty before anything is written into param; this also guarantees
     * that the joined strings below hold at least one comma to trim.
     */
    private void saveSet() {
        String coin = etCoin.getText().toString().trim();
        String intro = etIntro.getText().toString().trim();
        if(itemTimeGaps.size()==0) {
            ToastUtils.showShortText("请先添加时段");
            return;
        }
        if(itemDomains.size()==0) {
            ToastUtils.showShortText("请选择可执教范围");
            return;
        }

        param.setWork(work);
        // Only slots added this session are sent here. Stored slots that were kept are not resent,
        // and deleted ones travel through listTimeToDel.
        param.setListTime(newAddTimes);
        StringBuffer teaDomain = new StringBuffer();
        StringBuffer teaDomainCodes = new StringBuffer();
        StringBuffer teaDomainIds = new StringBuffer();
        // The three strings are parallel and index-matched: domains "A" and "B" with ids 3 and 4
        // build "A," "B," → "A,B," and "3,4,", and the substring calls below cut them to "A,B" and
        // "3,4".
        for(ItemDomain domain:itemDomains) {
            teaDomain.append(domain.getContent()+",");
            AppSyncData domainData = domain.getmData();
            teaDomainCodes.append(domainData.getCode()+",");
            teaDomainIds.append(domainData.getId()+",");
        }
        param.setTeaDomain(teaDomain.substring(0,teaDomain.length()-1));
        param.setTeaDomainCodes(teaDomainCodes.substring(0,teaDomainCodes.length()-1));
        param.setTeaDomainIds(teaDomainIds.substring(0,teaDomainIds.length()-1));
        // If the price cannot be parsed, the exception message is shown and nothing is submitted,
        // although work, listTime and the domain fields in param have already been overwritten.
        try {
            param.setTeaPrice(MyUtils.strToInt(coin));
        } catch (Exception e) {
            ToastUtils.showShortText(e.getMessage());
            return;
        }
        param.setTeaSummary(intro);
        param.setStuId(userId);
        mOnePresenter.submitInfo(param);
    }

    /**
     * A confirmed slot is added to both lists: itemTimeGaps for display and newAddTimes for the
     * submit payload.
     */
    private void openAddTimeDialog() {
        AddTeaTimePopupDialog dialog = new AddTeaTimePopupDialog(context);
        dialog.initSubmit(new AddTeaTimePopupDialog.OnSubmit() {
            @Override
            public void submit(ItemTimeGap gap) {
                itemTimeGaps.add(gap);
                newAddTimes.add(gap.getOneTime());
                oneToOneSetTimeAdapter.setNewData(itemTimeGaps);
            }
        });
        new XPopup.Builder(context)
                .enableDrag(false).asCustom(dialog).show();

    }

    /**
     * When the picker is dismissed, a chosen domain is inserted at the front of the list; the same
     * domain can be added more than once.
     */
    private void openPickSubject() {
        SubjectPickerDialog dialog = new SubjectPickerDialog(context);
        new XPopup.Builder(context)
                .hasShadowBg(true).enableDrag(false)
                .setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss() {
                ItemDomain item = dialog.getDomain();
                if(item!=null) {
                    itemDomains.add(0,item);
                    oneToOneSetTypeAdapter.setNewData(itemDomains);
                }
            }
        }).asCustom(dialog).show();
    }

    @Override
    public void cbGetInfo(ReqOneInfo result) {
        if(result!=null) {
           work =  result.getWork();
            if(work==1) {
                ivSwitch.setImageResource(R.drawable.address_kq);
            }else {
                ivSwitch.setImageResource(R.drawable.address_wkq);
            }
           List<OneTimeBean> beans = result.getListTime();
            for(OneTimeBean bean:beans) {
               String timeString =  getTimeString(bean);
              String weekString = getWeekString(bean);
               ItemTimeGap item = new ItemTimeGap(timeString,weekString);
               item.setOneTime(bean);
               itemTimeGaps.add(item);//持久化数据添加
                // The adapter is refreshed once per slot inside the loop.
                if(oneToOneSetTimeAdapter !=null) {
                    oneToOneSetTimeAdapter.setNewData(itemTimeGaps);
                }
           }
            // The three comma-joined fields are split and read by index, so entry i of names,
            // codes and ids forms one domain; getDomain returns null for an empty field.
            String[] domains = getDomain(result.getTeaDomain());
            String[] domainCodes = getDomain(result.getTeaDomainCodes());
            String[] domainIds = getDomain(result.getTeaDomainIds());
            if(domainIds!=null) {
                for(int i=0;i<domainIds.length;i++) {
                    // An entry whose id is not numeric, or that has no matching name or code
                    // index, throws and is skipped silently; ids ≤ 0 are skipped too. For ids
                    // "3,x,0", only 3 is added.
                    try {
                        int id = Integer.parseInt(domainIds[i]);
                        if(id>0) {
                            AppSyncData mData = new AppSyncData();
                            mData.setCode(domainCodes[i]);
                            mData.setRelateId(id);
                            // The id is stored as both relateId and id, and saveSet later reads
                            // getId back into teaDomainIds.
                            mData.setId((long) id);
                            ItemDomain item = new ItemDomain(domains[i],mData);
                            itemDomains.add(item);
                        }
                    } catch (Exception e) {

                    }
                }
            }
            if(oneToOneSetTypeAdapter != null) {
                oneToOneSetTypeAdapter.setNewData(itemDomains);
            }
            if(etCoin!=null) {
                // Concatenating with "" turns the numeric price into text for the EditText.
                etCoin.setText(""+result.getTeaPrice());
            }
            if(etIntro!=null) {
                etIntro.setText(result.getTeaSummary());
            }
        }


    }
    /**
     * Returns null, not an empty array, when the content is null or empty, which is why callers
     * check for null.
     */
    private String[] getDomain(String content) {
        String[] res = null;
        if(!TextUtils.isEmpty(content)) {
            res = content.split(",");
        }
        return res;
    }

    private String getTimeString(OneTimeBean bean) {
        StringBuffer sb = new StringBuffer();
        if(!TextUtils.isEmpty(bean.getStartTime())) {
            // Rewrites the bean itself to the first five characters, so "08:30:00" becomes
            // "08:30". The trimmed value stays in the stored bean, and both times must be at least
            // five characters long.
            bean.setStartTime(bean.getStartTime().substring(0,5));
            bean.setEndTime(bean.getEndTime().substring(0,5));
            sb.append(bean.getStartTime()+"—"+bean.getEndTime());
        }
        // Returns null rather than "" when there is no start time.
        return (sb.length()>0)?sb.toString():null;
    }
    /**
     * Appends one label per day flag equal to 1, in Monday-to-Sunday order, each followed by a
     * space except Sunday; returns null if no day is set.
     */
    private String getWeekString(OneTimeBean bean) {
        StringBuffer sb = new StringBuffer();
        if(bean.getMon()==1) {
            sb.append("周一"+" ");
        }
        if(bean.getTues()==1) {
            sb.append("周二"+" ");
        }
        if(bean.getWedn()==1) {
            sb.append("周三"+" ");
        }
        if(bean.getThur()==1) {
            sb.append("周四"+" ");
        }
        if(bean.getFri()==1) {
            sb.append("周五"+" ");
        }
        if(bean.getSatur()==1) {
            sb.append("周六"+" ");
        }
        if(bean.getSun()==1) {
            sb.append("周日");
        }
        return (sb.length()>0)?sb.toString():null;
    }


    @Override
    public void showLoading(String mess) {
        super.showLoading(mess);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * Left empty, so presenter messages and launch requests sent to this view are ignored.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = s.toString();
        int length = content.length();
        if (length > 40) {
            s.delete(40, content.length());
        } else {
            tvTip.setText(length + "/40");
        }
    }
}
