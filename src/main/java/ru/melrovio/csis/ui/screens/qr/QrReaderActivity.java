package ru.melrovio.csis.ui.screens.qr;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Collections;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.BaseActivity;

/**
 * Scans an event code from a QR code with the camera and hands the decoded text back to the
 * screen that asked for it (CodeActivity, QR_REQUEST) under RESULT_PARAM. The camera permission
 * is granted before this screen opens.
 */
public class QrReaderActivity extends BaseActivity<QrReaderPresenter>
        implements QrReaderView, ZXingScannerView.ResultHandler {

    /**
     * Both ids must exist in activity_qr_reader, otherwise binding throws in onCreate.
     */
    @BindView(R.id.act_qr_reader__toolbar)
    Toolbar toolbar;
    @BindView(R.id.act_qr_reader__scanner)
    ZXingScannerView scannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_reader);
        ButterKnife.bind(this);
        setupToolbar();
        // Only QR codes carry an event code.
        scannerView.setFormats(Collections.singletonList(BarcodeFormat.QR_CODE));
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.act_qr_reader_title));
        // Not null here, because the toolbar was just set as the support action bar.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_close_accent);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is held only while the screen is in front.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    protected void onPause() {
        // The camera is released before super.onPause, so it is free before the next screen can
        // open it.
        scannerView.stopCamera();
        super.onPause();
    }

    @Override
    public void handleResult(Result result) {
        // The scanner stops after one result; the text goes back as is, CodeActivity checks it as
        // an event code.
        Intent data = new Intent();
        data.putExtra("RESULT_PARAM", result.getText());
        // RESULT_OK is set only after a scan. Leaving the screen any other way keeps the default
        // RESULT_CANCELED.
        setResult(RESULT_OK, data);
        finish();
    }
}
