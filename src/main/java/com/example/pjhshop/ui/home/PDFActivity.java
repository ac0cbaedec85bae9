/*
 * Shows a PDF loaded from the URL in the "pdfUrl" extra, titled with the "title" extra;
 * BanZhengActivity supplies both when an entry is tapped. onCreate sets up the status-bar spacer
 * and the back button, then configures the pdf view before handing it the URL.
 */
package com.example.pjhshop.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.R;
import com.velvodex.shop.databinding.ActivityPDFBinding;
import com.velvodex.shop.databinding.LayoutTitleTabBinding;

public class PDFActivity extends BaseActivity {

    private ActivityPDFBinding binding;
    private LayoutTitleTabBinding titleBinding;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_d_f);
        binding = ActivityPDFBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        titleBinding = LayoutTitleTabBinding.bind(binding.getRoot());
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        titleBinding.layoutGradual.setLayoutParams(layoutParams);
        // The back area in the shared title layout just closes this screen.
        titleBinding.layoutTuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
      String title=  getIntent().getStringExtra("title");
      titleBinding.textTitleBiaoTi.setText(title);

        String url=  getIntent().getStringExtra("pdfUrl");

        // Zoom is enabled with a maximum scale of 10 and an offscreen page limit of 2, all set
        // before showPdfFromUrl starts loading.
        binding.pdfView.setOffscreenPageLimit(2);
        binding.pdfView.isCanZoom(true);
        binding.pdfView.setMaxScale(10.0f);
        binding.pdfView.showPdfFromUrl(url);


    }
}
