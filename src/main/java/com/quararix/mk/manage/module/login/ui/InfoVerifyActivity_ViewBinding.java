/*
 * Binds the views of the information verification form to the fields of an InfoVerifyActivity and
 * routes taps on its chooser text views and submit button to the activity's methods. The
 * constructor looks up each view by resource ID in the source view and assigns it to the activity
 * field. For each clickable view it also keeps the view in a private field and attaches a
 * debouncing listener that calls the matching activity method. unbind reverses this: it nulls the
 * activity fields, detaches and drops each stored click view, then lets the base class unbind its
 * own views. A second unbind throws.
 */
package com.quararix.mk.manage.module.login.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity_ViewBinding;

/**
 * Extends the base binding, so one instance binds both the base activity's views and this form's
 * views.
 */
public class InfoVerifyActivity_ViewBinding extends BaseToolbarStatusbarActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null and uses that null to detect a repeated unbind.
   */
  private InfoVerifyActivity target;

  /**
   * Click views are kept only so unbind can detach their listeners; views bound only as fields
   * need no such reference, because nulling the activity field is enough for them.
   */
  private View chooseCityClickView;

  private View chooseSexClickView;

  private View licenceTypeClickView;

  private View getLicenceTimeClickView;

  private View startTimeClickView;

  private View endTimeClickView;

  private View getOnlinecardTimeClickView;

  private View sendOnlinecardTimeClickView;

  private View startOnlinecardTimeClickView;

  private View endOnlinecardTimeClickView;

  /**
   * Unlike the other click views, the submit button is not stored in any activity field, so this
   * reference is its only handle here.
   */
  private View submitClickView;

  /**
   * Binds against the window's decor view, so every ID is searched across the whole activity
   * hierarchy; the content must already be set, or the first required lookup throws.
   */
  public InfoVerifyActivity_ViewBinding(InfoVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its ID is missing or the view has the wrong type, so the layout must
   * contain every view bound here; a failure part way leaves the fields assigned before it set.
   */
  public InfoVerifyActivity_ViewBinding(final InfoVerifyActivity target, View source) {
    // The base class binds the views it declares before this class binds its own.
    super(target, source);

    // Kept so unbind can reach the activity later and can detect a second unbind.
    this.target = target;

    // Reused for every click view: the found view is cast for the field, stored for unbind and
    // given a listener before the variable moves on to the next one.
    View view;
    target.mSFZFrontChoosePhotoLayout = Utils.findRequiredViewAsType(source, R.id.ll_upload_identitycard_front, "field 'mSFZFrontChoosePhotoLayout'", LinearLayout.class);
    target.mSFZBackChoosePhotoLayout = Utils.findRequiredViewAsType(source, R.id.ll_upload_identitycard_back, "field 'mSFZBackChoosePhotoLayout'", LinearLayout.class);
    target.mJSZFrontChoosePhotoLayout = Utils.findRequiredViewAsType(source, R.id.ll_upload_driving_licence_front, "field 'mJSZFrontChoosePhotoLayout'", LinearLayout.class);
    target.mJSZBackChoosePhotoLayout = Utils.findRequiredViewAsType(source, R.id.ll_upload_driving_licence_back, "field 'mJSZBackChoosePhotoLayout'", LinearLayout.class);
    target.mZCRChoosePhotoLayout = Utils.findRequiredViewAsType(source, R.id.ll_upload_zcrphoto, "field 'mZCRChoosePhotoLayout'", LinearLayout.class);
    target.mViewGroup = Utils.findRequiredViewAsType(source, R.id.rl_papersinfo, "field 'mViewGroup'", ViewGroup.class);
    // Where one view serves both a field and a click method, findRequiredView plus castView is
    // used, and the description names both, so a failure message points at the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_choosecity, "field 'mChooseCityTv' and method 'chooseCity'");
    target.mChooseCityTv = Utils.castView(view, R.id.tv_choosecity, "field 'mChooseCityTv'", TextView.class);
    chooseCityClickView = view;
    // Debouncing listener: a tap that arrives before an earlier click has been handled on the main
    // thread is dropped, so a quick double tap calls chooseCity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCity();
      }
    });
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_choosesex, "field 'mChooseSexTv' and method 'chooseSex'");
    target.mChooseSexTv = Utils.castView(view, R.id.tv_choosesex, "field 'mChooseSexTv'", TextView.class);
    chooseSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseSex();
      }
    });
    target.mPhonenoEt = Utils.findRequiredViewAsType(source, R.id.et_phonenno, "field 'mPhonenoEt'", EditText.class);
    target.mNationEt = Utils.findRequiredViewAsType(source, R.id.et_nation, "field 'mNationEt'", EditText.class);
    target.mIdentitycardNoEt = Utils.findRequiredViewAsType(source, R.id.et_identifycard_number, "field 'mIdentitycardNoEt'", EditText.class);
    target.mHomeAddressEt = Utils.findRequiredViewAsType(source, R.id.et_homeaddress, "field 'mHomeAddressEt'", EditText.class);
    target.mCommunicationaddressEt = Utils.findRequiredViewAsType(source, R.id.et_communicationaddress, "field 'mCommunicationaddressEt'", EditText.class);
    target.mDrivingLicenceSerialnoEt = Utils.findRequiredViewAsType(source, R.id.et_driving_licence_serialno, "field 'mDrivingLicenceSerialnoEt'", EditText.class);
    // mChooseLicenceType holds a TextView although its name lacks the Tv suffix; a tap calls
    // chooseDrivingLicenceType.
    view = Utils.findRequiredView(source, R.id.tv_driving_licence_type, "field 'mChooseLicenceType' and method 'chooseDrivingLicenceType'");
    target.mChooseLicenceType = Utils.castView(view, R.id.tv_driving_licence_type, "field 'mChooseLicenceType'", TextView.class);
    licenceTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDrivingLicenceType();
      }
    });
    // The date views below follow the same pattern: the field receives the TextView and a tap
    // calls the activity's chooser method for that date.
    view = Utils.findRequiredView(source, R.id.tv_get_driving_licence_time, "field 'mGetDrivingLicenceTimeTv' and method 'chooseGetLicenceDate'");
    target.mGetDrivingLicenceTimeTv = Utils.castView(view, R.id.tv_get_driving_licence_time, "field 'mGetDrivingLicenceTimeTv'", TextView.class);
    getLicenceTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseGetLicenceDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driving_licence_startdate, "field 'mStartTimeTv' and method 'chooseDrivingLicenceStartdate'");
    target.mStartTimeTv = Utils.castView(view, R.id.tv_driving_licence_startdate, "field 'mStartTimeTv'", TextView.class);
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDrivingLicenceStartdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driving_licence_enddate, "field 'mEndTimeTv' and method 'chooseDrivingLicenceEnddate'");
    target.mEndTimeTv = Utils.castView(view, R.id.tv_driving_licence_enddate, "field 'mEndTimeTv'", TextView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDrivingLicenceEnddate();
      }
    });
    target.mOnlineCardSerialNoEt = Utils.findRequiredViewAsType(source, R.id.et_onlinecard_serialno, "field 'mOnlineCardSerialNoEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_onlinecard_gettime, "field 'mChooseOnlineCardGetTimeTv' and method 'chooseGetOnlinecardDate'");
    target.mChooseOnlineCardGetTimeTv = Utils.castView(view, R.id.tv_onlinecard_gettime, "field 'mChooseOnlineCardGetTimeTv'", TextView.class);
    getOnlinecardTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseGetOnlinecardDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_onlinecard_sendtime, "field 'mChooseOnlineCardSendTimeTv' and method 'chooseSendOnlinecardDate'");
    target.mChooseOnlineCardSendTimeTv = Utils.castView(view, R.id.tv_onlinecard_sendtime, "field 'mChooseOnlineCardSendTimeTv'", TextView.class);
    sendOnlinecardTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseSendOnlinecardDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_onlinecard_startdate, "field 'mChooseOnlineStartdateTv' and method 'chooseOnlinecardStartDate'");
    target.mChooseOnlineStartdateTv = Utils.castView(view, R.id.tv_onlinecard_startdate, "field 'mChooseOnlineStartdateTv'", TextView.class);
    startOnlinecardTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseOnlinecardStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_onlinecard_enddate, "field 'mChooseOnlineCardEnddateTv' and method 'chooseOnlinecardEndDate'");
    target.mChooseOnlineCardEnddateTv = Utils.castView(view, R.id.tv_onlinecard_enddate, "field 'mChooseOnlineCardEnddateTv'", TextView.class);
    endOnlinecardTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseOnlinecardEndDate();
      }
    });
    target.mEmergencycontactPersonEt = Utils.findRequiredViewAsType(source, R.id.et_emergencycontactperson, "field 'mEmergencycontactPersonEt'", EditText.class);
    target.mEmergencycontactPersonPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_emergencycontactperson_phone, "field 'mEmergencycontactPersonPhoneEt'", EditText.class);
    target.mEmergencycontactPersonAddressEt = Utils.findRequiredViewAsType(source, R.id.et_emergencycontactperson_address, "field 'mEmergencycontactPersonAddressEt'", EditText.class);
    target.mHouseholdorgEt = Utils.findRequiredViewAsType(source, R.id.et_householdorg, "field 'mHouseholdorgEt'", EditText.class);
    // The submit button is found with findRequiredView alone, since it is never assigned to a
    // field and only needs setOnClickListener; its description therefore names just the method.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    submitClickView = view;
    // Submission goes through the same debouncing, so taps repeated before the first is handled do
    // not call submit again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local before this.target is cleared, so the activity's fields can still be
    // nulled through it.
    InfoVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated unbind fails at the check above instead of
    // touching views again.
    this.target = null;

    // Every field assigned in the constructor must be nulled here; one left out keeps its view
    // referenced from the activity.
    target.mSFZFrontChoosePhotoLayout = null;
    target.mSFZBackChoosePhotoLayout = null;
    target.mJSZFrontChoosePhotoLayout = null;
    target.mJSZBackChoosePhotoLayout = null;
    target.mZCRChoosePhotoLayout = null;
    target.mViewGroup = null;
    target.mChooseCityTv = null;
    target.mNameEt = null;
    target.mChooseSexTv = null;
    target.mPhonenoEt = null;
    target.mNationEt = null;
    target.mIdentitycardNoEt = null;
    target.mHomeAddressEt = null;
    target.mCommunicationaddressEt = null;
    target.mDrivingLicenceSerialnoEt = null;
    target.mChooseLicenceType = null;
    target.mGetDrivingLicenceTimeTv = null;
    target.mStartTimeTv = null;
    target.mEndTimeTv = null;
    target.mOnlineCardSerialNoEt = null;
    target.mChooseOnlineCardGetTimeTv = null;
    target.mChooseOnlineCardSendTimeTv = null;
    target.mChooseOnlineStartdateTv = null;
    target.mChooseOnlineCardEnddateTv = null;
    target.mEmergencycontactPersonEt = null;
    target.mEmergencycontactPersonPhoneEt = null;
    target.mEmergencycontactPersonAddressEt = null;
    target.mHouseholdorgEt = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep
    // listeners that call back into the activity.
    chooseCityClickView.setOnClickListener(null);
    chooseCityClickView = null;
    chooseSexClickView.setOnClickListener(null);
    chooseSexClickView = null;
    licenceTypeClickView.setOnClickListener(null);
    licenceTypeClickView = null;
    getLicenceTimeClickView.setOnClickListener(null);
    getLicenceTimeClickView = null;
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    getOnlinecardTimeClickView.setOnClickListener(null);
    getOnlinecardTimeClickView = null;
    sendOnlinecardTimeClickView.setOnClickListener(null);
    sendOnlinecardTimeClickView = null;
    startOnlinecardTimeClickView.setOnClickListener(null);
    startOnlinecardTimeClickView = null;
    endOnlinecardTimeClickView.setOnClickListener(null);
    endOnlinecardTimeClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;

    // The base class unbinds last, after this class has released its own views.
    super.unbind();
  }
}
