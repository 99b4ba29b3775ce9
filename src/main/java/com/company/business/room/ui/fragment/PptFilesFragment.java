/*
 * Shows a vertical list of file rows with a select marker, plus upload and cancel buttons that
 * report a result to the Callback. initView must run before initData, because initData fills the
 * adapter and attaches it to the RecyclerView found in initView. Tapping a row moves the marker by
 * rebinding every row. Cancel reports null and upload reports a fixed path string. For screen
 * sizing, AutoSize scales against height, since isBaseOnWidth returns false, using the value from
 * AppUtil.getDesignWidth.
 */
package com.company.business.room.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.company.business.room.R;
import com.company.business.room.api.BaseFragment;
import com.company.business.room.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Lists selectable files and reports the chosen path to a Callback, set by obtain() or, on a list
 * the system recreates, by its host through setCallback().
 */
public class PptFilesFragment extends BaseFragment implements CustomAdapt, View.OnClickListener {

    /**
     * Receives null when the user cancels and a path string when the user uploads.
     */
    public interface Callback {
        void onUserPdfFile(String path);
    }

    /**
     * The callback lives only in a field, so a fragment recreated by the system without going
     * through obtain() has none until its host sets it again (setCallback).
     */
    public static PptFilesFragment obtain(Callback callback) {
        PptFilesFragment fragment = new PptFilesFragment();
        fragment.setCallback(callback);
        return fragment;
    }

    /**
     * Stays null until obtain() or the host calls setCallback; while it is null, button clicks do
     * nothing.
     */
    private PptFilesFragment.Callback mCallback;
    private PdfAdapter mPdfAdapter;
    private RecyclerView rvPptView;

    public void setCallback(PptFilesFragment.Callback callback) {
        mCallback = callback;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ppt_files;
    }

    @Override
    protected void initView(View root) {
        rvPptView = root.findViewById(R.id.rv_ppt_view);
        root.findViewById(R.id.btn_pdf_upload).setOnClickListener(this);
        root.findViewById(R.id.btn_pdf_cancel).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The adapter is built only once, so calling initData again on the same instance does not
        // add the six rows a second time.
        if (mPdfAdapter == null) {
            mPdfAdapter = new PdfAdapter();
            mPdfAdapter.addPdf(new PdfAdapter.PdfData("收集学生上课情况--1", "1.0M", "3月30日", "https://files.example/101/image/sample_opt.jpg"));
            mPdfAdapter.addPdf(new PdfAdapter.PdfData("收集学生上课情况--1", "1.0M", "3月30日", "https://files.example/101/image/sample_opt.jpg"));
            mPdfAdapter.addPdf(new PdfAdapter.PdfData("收集学生上课情况--1", "1.0M", "3月30日", "https://files.example/101/image/sample_opt.jpg"));
            mPdfAdapter.addPdf(new PdfAdapter.PdfData("收集学生上课情况--1", "1.0M", "3月30日", "https://files.example/101/image/sample_opt.jpg"));
            mPdfAdapter.addPdf(new PdfAdapter.PdfData("收集学生上课情况--1", "1.0M", "3月30日", "https://files.example/101/image/sample_opt.jpg"));
            mPdfAdapter.addPdf(new PdfAdapter.PdfData("收集学生上课情况--1", "1.0M", "3月30日", "https://files.example/101/image/sample_opt.jpg"));
            // A LinearLayoutManager with no orientation argument lays the rows out vertically.
            rvPptView.setLayoutManager(new LinearLayoutManager(getContext()));
            rvPptView.setAdapter(mPdfAdapter);
        }
    }

    @Override
    protected void initPage() {

    }

    @Override
    public void onClick(View v) {
        // Without a callback there is nowhere to send the result, so the click is dropped before
        // the view id is checked.
        if (mCallback == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_pdf_cancel) {
            mCallback.onUserPdfFile(null);
        } else if (id == R.id.btn_pdf_upload) {
            // The reported path is a fixed string and does not depend on the adapter's selected
            // row.
            mCallback.onUserPdfFile("https://files.example/101/image/sample_opt.jpg");
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        // AutoSize treats this number as the design size in dp for the side chosen by
        // isBaseOnWidth, which here is height.
        return AppUtil.getDesignWidth(getContext());
    }

    private static class PdfAdapter extends RecyclerView.Adapter<PdfAdapter.ViewHolder> {

        public static class PdfData {
            public String name;
            public String size;
            public String date;
            public String path;

            public PdfData(String name, String size, String date, String path) {
                this.name = name;
                this.size = size;
                this.date = date;
                this.path = path;
            }
        }

        List<PdfData> mData = new ArrayList<>();
        /**
         * Starts at 0, so the first row shows the selected icon before any tap. selectPath stays
         * null until a row is actually tapped.
         */
        int selectPosition = 0;

        private String selectPath;

        public String getSelectPath() {
            return selectPath;
        }

        @Override
        public PdfAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(View.inflate(parent.getContext(), R.layout.item_room_pdf, null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            PdfData item = mData.get(position);

            holder.tvPdfName.setText(item.name);
            holder.tvPdfSize.setText(item.size);
            holder.tvPdfDate.setText(item.date);
            // Only the row whose position equals selectPosition gets the selected drawable, and
            // every other row gets the normal one. This keeps exactly one marker on screen while
            // the list is not empty.
            holder.ivPdfSelector.setImageResource(position == selectPosition ?
                    R.drawable.ic_room_ppt_select : R.drawable.ic_room_ppt_normal);

            // For example, tapping row 3 sets selectPosition to 3 and selectPath to that row's
            // path. notifyDataSetChanged then rebinds rows 0 to 5, so the old row loses the marker
            // and row 3 gains it.
            holder.itemView.setOnClickListener(v -> {
                selectPosition = position;
                selectPath = item.path;
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * Does not notify the adapter, which is fine in initData because all rows are added before
         * setAdapter.
         */
        public void addPdf(PdfData pdfData) {
            mData.add(pdfData);
        }


        public static class ViewHolder extends RecyclerView.ViewHolder {

            private TextView tvPdfName;
            private TextView tvPdfSize;
            private TextView tvPdfDate;
            private ImageView ivPdfSelector;

            public ViewHolder(View itemView) {
                super(itemView);
                tvPdfName = itemView.findViewById(R.id.tv_pdf_name);
                tvPdfSize = itemView.findViewById(R.id.tv_pdf_size);
                tvPdfDate = itemView.findViewById(R.id.tv_pdf_date);
                ivPdfSelector = itemView.findViewById(R.id.iv_pdf_selector);
            }
        }
    }
}
