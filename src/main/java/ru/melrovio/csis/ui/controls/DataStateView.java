/*
 * Shows one of three overlay states: a loading spinner, an error with a retry button, or an
 * empty-data message. Each show method goes through setState, which records the state, makes the
 * view visible, raises it above its siblings and toggles the three children; the show method then
 * sets the button and message text. Retry taps are forwarded to subscribers through a subject. The
 * view starts GONE and returns to that only through makeHidden.
 */
package ru.melrovio.csis.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.subjects.PublishSubject;

import ru.melrovio.csis.R;

public class DataStateView extends LinearLayout {

    public enum ScreenLoadingViewState { Loading, Error, NoData; }

    /**
     * Emits a new Object on each retry tap; subscribers get only the taps made after they
     * subscribe.
     */
    public final PublishSubject onRepeateClick = PublishSubject.create();
    public Boolean isCachedData;

    @BindView(R.id.slv_repeat_btn)
    Button repeateBtn;
    @BindView(R.id.slv_indicator)
    ProgressBar indicator;
    @BindView(R.id.slv_message)
    TextView message;

    /**
     * Null until the first show call; makeHidden does not reset it, so getState can report a state
     * while the view is GONE.
     */
    private ScreenLoadingViewState state;
    /**
     * Read only when showNoData runs, so changing it does not update text already on screen.
     */
    private int noDataMessage = R.string.text_no_elements;

    public DataStateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Passing this with attachToRoot true makes the layout's children direct children of this
        // view, where the binding then finds them.
        LayoutInflater.from(context).inflate(R.layout.data_state_view, this, true);
        ButterKnife.bind(this);

        setVisibility(GONE);
    }

    public void setNoDataMessage(int id) {
        noDataMessage = id;
    }

    @OnClick(R.id.slv_repeat_btn)
    void onRepeateBtnClick() {
        onRepeateClick.onNext(new Object());
    }

    public ScreenLoadingViewState getState()
    {
        return this.state;
    }

    private void setState(ScreenLoadingViewState newState)
    {
        state = newState;
        setVisibility(VISIBLE);
        // Raises the view above its siblings in the parent so it covers them.
        bringToFront();
        repeateBtn.setVisibility(state == ScreenLoadingViewState.Error ? VISIBLE : GONE);
        // INVISIBLE rather than GONE keeps the spinner's space in the layout, unlike the button
        // and message.
        indicator.setVisibility(state == ScreenLoadingViewState.Loading ? VISIBLE : INVISIBLE);
        message.setVisibility(state == ScreenLoadingViewState.Error || state == ScreenLoadingViewState.NoData ? VISIBLE : GONE);
    }

    public void showLoading() {
        setState(ScreenLoadingViewState.Loading);
    }

    /**
     * resId is a string resource id, passed to setText(int).
     */
    public void showError(int resId) {
        setState(ScreenLoadingViewState.Error);
        repeateBtn.setText(R.string.title_button_retry);
        message.setText(resId);
    }

    public void setIsCacheData(Boolean newIsCachedData){
        this.isCachedData = newIsCachedData;
    }

    public Boolean getIsCacheData(){
        return isCachedData;
    }

    public void showNoData() {
        setState(ScreenLoadingViewState.NoData);
        repeateBtn.setText(R.string.title_button_update);
        message.setText(noDataMessage);
    }

    public void makeHidden()
    {
        setVisibility(GONE);
    }
}
