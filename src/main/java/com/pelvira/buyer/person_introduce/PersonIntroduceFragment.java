/*
 * Lets the user edit two introductions, each with a live counter such as "37/200", and restores
 * both from the drafts the presenter stored. Text changes pass through watch(), which points the
 * shared countingView at the field's counter before updateCharCount writes it. onPause hands both
 * texts to the presenter to be saved, and the submit click hands them over to be posted.
 */
package com.pelvira.buyer.person_introduce;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvira.buyer.R;
import com.pelvira.buyer.ui.base.BaseFragment;
import com.pelvira.buyer.util.SharePrefUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Edits the seller and buyer introductions; each shows how much of its length limit it uses.
 */
public class PersonIntroduceFragment extends BaseFragment implements PersonIntroduceContract.View {
    /**
     * The total shown in each counter, e.g. "37/200".
     */
    static final int MAX_LENGTH = 200;

    EditText etSeller;
    EditText etBuyer;
    TextView tvPostIntroduction;
    /**
     * The counter that updateCharCount writes into. It is re-pointed before every call, because
     * updateCharCount takes no view argument and both fields share this field.
     */
    private TextView countingView;
    private PersonIntroduceContract.Presenter presenter;
    private Unbinder unbinder;

    public static PersonIntroduceFragment newInstance() {
        return new PersonIntroduceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person_introduce, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The counters are wired before the drafts are set, so the setText calls below fire
        // afterTextChanged. Each counter then starts at its draft's length instead of 0.
        watch(etSeller, (TextView) view.findViewById(R.id.tv_seller_count));
        watch(etBuyer, (TextView) view.findViewById(R.id.tv_buyer_count));
        // The draft keys are the presenter's, matching what saveIntroduction writes; a missing
        // draft gives the empty default.
        etSeller.setText(SharePrefUtil.getString2(context, PersonIntroducePresenter.DRAFT_SELLER, ""));
        etBuyer.setText(SharePrefUtil.getString2(context, PersonIntroducePresenter.DRAFT_BUYER, ""));
        return view;
    }

    private void watch(final EditText field, final TextView counter) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers share countingView, so it is set to this field's counter each
                // time; otherwise typing in one field could update the other field's counter.
                countingView = counter;
                updateCharCount(s.length(), MAX_LENGTH);
            }
        });
        // Shows "0/200" at once, before any text is set.
        countingView = counter;
        updateCharCount(0, MAX_LENGTH);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, so leaving the screen by any route keeps the current texts as the
        // draft.
        presenter.saveIntroduction(etSeller.getText().toString(), etBuyer.getText().toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    public void onClick() {
        presenter.submitIntroduction(etSeller.getText().toString(), etBuyer.getText().toString());
    }

    @Override
    public void setPresenter(PersonIntroduceContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void showSuccess(String message) {
        showToast(TextUtils.isEmpty(message) ? getString(R.string.introduce_success) : message);
        // Closes the whole host activity after a successful post.
        getActivity().finish();
    }

    @Override
    public void showErrorRes(int resId) {
        showToast(getString(resId));
    }

    @Override
    public boolean isInputValid() {
        // True when at least one introduction has text; both empty is the only invalid case.
        return !TextUtils.isEmpty(etSeller.getText()) || !TextUtils.isEmpty(etBuyer.getText());
    }

    @Override
    public void updateCharCount(int count, int total) {
        countingView.setText(count + "/" + total);
    }

    @Override
    public Context getViewContext() {
        return context;
    }
}
