/*
 * Declares one overloaded inject method for each target type, covering fragments, presenters,
 * views, adapters, dialogs, the main activity and the application. The caller passes an already
 * built object and nothing is returned. Because every method shares the name inject, Java picks
 * the overload at compile time from the argument's declared type, not its runtime class. An object
 * held through one type therefore reaches that type's overload even when a closer overload exists
 * for its concrete class.
 */
package app.di;

import app.leavestore.LeaveStorePresenterImpl;
import app.qrcode.ScanQRCodePresenterImpl;
import app.alldone.AllDonePresenter;
import app.base.BaseComponent;
import app.basket.ScanPresenter;
import app.cantfindqrcode.CantFindTillQRCodePresenter;
import app.jalsatra.JalsaTraFragment2;
import app.connectivitytip.ConnectivityTipPresenter;
import app.connectivitytip.ConnectivityTipPresenterImpl;
import app.contactus.ContactUsPresenter;
import app.customeralreadyexists.CustomerAlreadyExistsPresenter;
import app.detag.DetagPresenter;
import app.mitanex.ShoppingBasketPresenter;
import app.introduction.ShopIntroductionPresenter;
import app.launcher.LauncherPresenter;
import app.leavestore.LeaveStorePresenter;
import app.login.LoginPresenter2;
import app.loyalty.GooglePayTipsPresenter;
import app.myidinfo.MyidInfoPresenter;
import ui.bottomnav.BottomNavigationFragment2;
import nectarinfo.NectarInfoPresenterImpl;
import app.nectar2.NectarOffersAdapter;
import app.nectar2.NectarOffersPresenter;
import nectar.AddNectarPresenterImpl;
import app.nectarcard.AddManualNectarCardContract;
import app.nectarcard.AddManualNectarCardPresenter;
import app.launcher.LauncherPresenterImpl;
import app.nectarpricing.NectarPricingPresenter;
import app.nectarpricing.NectarPricingView;
import app.passwordinfo.PasswordInfoPresenter;
import app.payment.PaymentPresenter2;
import app.payunavailable.PayUnavailablePresenter;
import app.preferences.PreferencesPresenter;
import app.presentation.HostPayTutorialContract;
import app.presentation.injection.ScreenCallbacks;
import app.screen2.ScreenPresenter;
import app.qrcode.QRCodeGuideFragment2;
import app.quantitycontrol.QuantityControlPresenter;
import app.quantitycontrol.QuantityControlView;
import app.receiptdetail.ReceiptDetailPresenter;
import app.toptips.TopTipsPresenter;
import app.receipts.ReceiptPresenter;
import app.registration.OtpPresenter;
import app.registration.RegisterPresenter;
import app.ui.rescantutorial.RescanTutorialFragment2;
import app.resetpassword.ResetPasswordPresenter;
import app.scan.ScanNectarFragment2;
import app.qrcode.ScanQRCodePresenter;
import app.scantodelete.ScanToDeletePresenterImpl;
import app.scantodelete.ScanToDeletePresenter;
import app.screen.StoreSelectPresenter;
import app.settings.changeemail.ChangeEmailFragment2;
import profile.ProfilePresenter;
import app.nectar3.NectarCardPresenter;
import app.password.ChangePasswordPresenter;
import app.settings.ui.SettingsFragment2;
import app.shoppinglist.ShoppingListPresenter;
import app.presentation.selectstore.SelectStorePresenter;
import app.startup.StartupFragment2;
import app.storelocator.StoreListPresenter;
import app.tutorial.TutorialDialogPresenterImpl;
import app.tutorial.TutorialDialogPresenter;
import app.customeralreadyexists.CustomerAlreadyExistsPresenterImpl;
import app.tutorialcards.TutorialCardsPresenter;
import com.alnolia.ssa.presentation.MainApplication;
import com.alnolia.ssa.presentation.views.allDone.AllDoneFragment;
import com.alnolia.ssa.presentation.views.basket.BasketFragment;
import com.alnolia.ssa.presentation.views.basket.BasketItemAdapter;
import com.alnolia.ssa.presentation.views.basket.BasketItemView;
import com.alnolia.ssa.presentation.views.basket.BasketView;
import com.alnolia.ssa.presentation.views.basket.CellBasketItem;
import com.alnolia.ssa.presentation.views.basket.ComponentBasketAddProductBarcode;
import com.alnolia.ssa.presentation.views.basket.ComponentBasketCheckout;
import com.alnolia.ssa.presentation.views.basket.ComponentBasketYNP;
import com.alnolia.ssa.presentation.views.bottomNavigation.BottomNavigationFragment;
import com.alnolia.ssa.presentation.views.cantFindQrCode.CantFindTillQRCodeFragment;
import com.alnolia.ssa.presentation.views.jalsaTra.JalsaTraFragment;
import com.alnolia.ssa.presentation.views.mitaNexRequired.MitaNexRequiredFragment;
import com.alnolia.ssa.presentation.views.connectivityTip.ConnectivityTipDialogFragment;
import com.alnolia.ssa.presentation.views.contactUs.ContactUsFragment;
import com.alnolia.ssa.presentation.views.createAccount.CreateAccountFragment;
import com.alnolia.ssa.presentation.views.createAccount.OtpValidationFragment;
import com.alnolia.ssa.presentation.views.customerAlreadyExists.CustomerAlreadyExistsFragment;
import com.alnolia.ssa.presentation.views.detag.DetagFragment;
import com.alnolia.ssa.presentation.views.dialog.DialogDeleteAll;
import com.alnolia.ssa.presentation.views.findstore.FindStoreFragment;
import com.alnolia.ssa.presentation.views.googlePayTips.GooglePayTipsFragment;
import com.alnolia.ssa.presentation.views.historicalReceipts.YourReceiptsFragment;
import com.alnolia.ssa.presentation.views.hostPayTutorial.HostPayTutorialFragment;
import com.alnolia.ssa.presentation.views.launcher.LauncherFragment;
import com.alnolia.ssa.presentation.views.leaveStore.LeaveStoreFragment;
import com.alnolia.ssa.presentation.views.login.LoginFragment;
import com.alnolia.ssa.presentation.views.main.MainActivity;
import com.alnolia.ssa.presentation.views.myidInfo.MyidInfoFragment;
import com.alnolia.ssa.presentation.views.draviTia.login.DraviTiaLoginFragment;
import com.alnolia.ssa.presentation.views.draviTia.setup.DraviTiaSetupFragment;
import com.alnolia.ssa.presentation.views.nectar.add.AddNectarFragment;
import com.alnolia.ssa.presentation.views.nectar.addmanual.AddManualNectarCardFragment;
import com.alnolia.ssa.presentation.views.nectar.info.NectarInfoFragment;
import com.alnolia.ssa.presentation.views.nectar.pricing.NectarPricingDialogFragment;
import com.alnolia.ssa.presentation.views.nectar.scan.ScanNectarFragment;
import com.alnolia.ssa.presentation.views.nectarOfferTermCondition.NectarOfferTermConditionFragment;
import com.alnolia.ssa.presentation.views.nectarOffers.ComponentNectarOffersEmpty;
import com.alnolia.ssa.presentation.views.nectarOffers.NectarOfferFragment;
import com.alnolia.ssa.presentation.views.onboarding.OnboardingFragment;
import com.alnolia.ssa.presentation.views.passwordInfo.PasswordInfoFragment;
import com.alnolia.ssa.presentation.views.payUnavailable.PayUnavailableFragment;
import com.alnolia.ssa.presentation.views.payment.ComponentPaymentAmount;
import com.alnolia.ssa.presentation.views.payment.PaymentFragment;
import com.alnolia.ssa.presentation.views.preferences.PreferencesFragment;
import com.alnolia.ssa.presentation.views.qrCodeGuide.QRCodeGuideFragment;
import com.alnolia.ssa.presentation.views.quantityControl.QuantityControlDialogFragment;
import com.alnolia.ssa.presentation.views.receipt.ReceiptFragment;
import com.alnolia.ssa.presentation.views.receiptDetail.ReceiptDetailFragment;
import com.alnolia.ssa.presentation.views.rescan.RescanTutorialFragment;
import com.alnolia.ssa.presentation.views.resetPassword.ResetPasswordFragment;
import com.alnolia.ssa.presentation.views.scanQRCode.ScanQRCodeFragment;
import com.alnolia.ssa.presentation.views.scanToDelete.ScanToDeleteDialogFragment;
import com.alnolia.ssa.presentation.views.scanToExit.ScanToExitFragment;
import com.alnolia.ssa.presentation.views.scanToExit.ScanToExitPresenterImpl;
import com.alnolia.ssa.presentation.views.selectStore.SelectStoreFragment;
import com.alnolia.ssa.presentation.views.settings.SettingsFragment;
import com.alnolia.ssa.presentation.views.settings.SettingsWebViewFragment;
import com.alnolia.ssa.presentation.views.settings.changeEmail.ChangeEmailFragment;
import com.alnolia.ssa.presentation.views.settings.changeName.ChangeNameFragment;
import com.alnolia.ssa.presentation.views.settings.changeNectar.ChangeNectarFragment;
import com.alnolia.ssa.presentation.views.settings.changePassword.ChangePasswordFragment;
import com.alnolia.ssa.presentation.views.settings.verifyEmail.VerifyEmailFragment;
import com.alnolia.ssa.presentation.views.shared.RestrictedItemDialog;
import com.alnolia.ssa.presentation.views.shopIntroduction.ShopIntroductionFragment;
import com.alnolia.ssa.presentation.views.shoppingList.ShoppingListFragment;
import com.alnolia.ssa.presentation.views.startShopping.StartShoppingFragment;
import com.alnolia.ssa.presentation.views.startup.StartupFragment;
import com.alnolia.ssa.presentation.views.tutorial.TutorialDialogFragment;
import com.alnolia.ssa.presentation.views.tutorialCards.TutorialCardsFragment;

// Member-injection methods: each fills the injected fields of the given instance.
public interface ViewInjector
{
    /**
     * Takes the presenter type; a ContactUsFragment reference resolves to its own overload, since
     * the choice is made by declared type.
     */
    void inject( ContactUsPresenter presenter );

    void inject( MitaNexRequiredFragment fragment );

    void inject( PaymentPresenter2 presenter );

    void inject( MyidInfoFragment myidInfoFragment );

    void inject( RegisterPresenter registerPresenter );

    void inject( ShopIntroductionFragment shopIntroductionFragment );

    void inject( StartShoppingFragment startShoppingFragment );

    void inject( LoginPresenter2 presenter );

    void inject( CellBasketItem cellBasketItem );

    void inject( ComponentNectarOffersEmpty componentNectarOffersEmpty );

    /**
     * ScanNectarFragment from the views package; ScanNectarFragment2 from app.scan has its own
     * overload, and passing one type never selects the other's method.
     */
    void inject( ScanNectarFragment scanNectarFragment );

    void inject( HostPayTutorialFragment hostPayTutorialFragment );

    /**
     * RescanTutorialFragment from the views package; RescanTutorialFragment2 from
     * app.ui.rescantutorial is a separate overload.
     */
    void inject( RescanTutorialFragment rescanTutorialFragment );

    /**
     * ScreenPresenter and ScreenCallbacks are separate overloads; a reference whose type is a
     * subtype of both, with neither extending the other, makes the call ambiguous and needs a cast
     * to pick one.
     */
    void inject( ScreenPresenter screenHost );

    void inject( ScreenCallbacks screenCallbacks );

    /**
     * Takes ScanQRCodePresenter; a reference declared as ScanQRCodePresenterImpl goes to the Impl
     * overload instead, because an exact type match is always the most specific.
     */
    void inject( ScanQRCodePresenter scanQRCodePresenter );

    /**
     * JalsaTraFragment from the views package; JalsaTraFragment2 from app.jalsatra has its own
     * overload, and neither call reaches the other's method.
     */
    void inject( JalsaTraFragment fragment );

    /**
     * BottomNavigationFragment2 from ui.bottomnav; the views-package BottomNavigationFragment has
     * a separate overload.
     */
    void inject( BottomNavigationFragment2 navigationListener );

    /**
     * One of several basket overloads, alongside the fragment, adapter, item view, cell and three
     * components; each basket type is reached only through a reference of its own declared type or
     * a cast.
     */
    void inject( BasketView basketView );

    void inject( PasswordInfoFragment passwordInfoFragment );

    void inject( DetagFragment detagFragment );

    /**
     * Takes HostPayTutorialContract itself, so an object held only by that type can be passed
     * without naming its concrete class.
     */
    void inject( HostPayTutorialContract contract );

    /**
     * ConnectivityTipPresenterImpl has a separate overload; the reference's declared type, fixed
     * at compile time, decides which of the two runs.
     */
    void inject( ConnectivityTipPresenter presenter );

    void inject( PreferencesPresenter presenterImpl );

    void inject( StartupFragment startupFragment );

    void inject( BasketFragment basketFragment );

    void inject( OtpValidationFragment otpValidationFragment );

    /**
     * ScanNectarFragment2 from app.scan, distinct from the views-package ScanNectarFragment
     * overload.
     */
    void inject( ScanNectarFragment2 scanNectarFragment );

    /**
     * QuantityControlPresenter, QuantityControlView and QuantityControlDialogFragment each have
     * their own overload, and each is selected only by its own declared type.
     */
    void inject( QuantityControlPresenter quantityControlPresenter );

    void inject( ComponentBasketCheckout componentBasketCheckout );

    void inject( NectarOffersAdapter nectarOffersAdapter );

    void inject( PaymentFragment paymentFragment );

    void inject( ScanToExitFragment scanToExitFragment );

    /**
     * An argument declared as ScanToDeletePresenterImpl binds to that type's own overload instead
     * of this one.
     */
    void inject( ScanToDeletePresenter presenter );

    void inject( FindStoreFragment findStoreFragment );

    void inject( StoreListPresenter storeLocatorPresenter );

    void inject( SettingsWebViewFragment settingsWebViewFragment );

    void inject( PasswordInfoPresenter passwordInfoPresenter );

    void inject( ComponentPaymentAmount componentPaymentAmount );

    void inject( ScanToDeleteDialogFragment scanToDeleteDialogFragment );

    void inject( AddNectarPresenterImpl fragment );

    void inject( AddNectarFragment addNectarFragment );

    /**
     * Nectar pricing has three overloads, this presenter, NectarPricingView and
     * NectarPricingDialogFragment, each chosen only by its own declared type.
     */
    void inject( NectarPricingPresenter nectarPricingPresenter );

    void inject( NectarOfferFragment nectarOfferFragment );

    void inject( ShopIntroductionPresenter shopIntroductionPresenter );

    void inject( ComponentBasketAddProductBarcode componentBasketAddProductBarcode );

    void inject( ScanPresenter scanPresenter );

    void inject( TutorialCardsPresenter tutorialCardsPresenter );

    /**
     * Chosen over the ScanQRCodePresenter overload whenever the argument is declared as
     * ScanQRCodePresenterImpl.
     */
    void inject( ScanQRCodePresenterImpl ageVerificationFragment );

    void inject( PayUnavailableFragment payUnavailableFragment );

    void inject( ComponentBasketYNP componentBasketYNP );

    void inject( ReceiptPresenter receiptPresenter );

    void inject( ReceiptDetailFragment receiptDetailFragment );

    /**
     * SettingsFragment2 from app.settings.ui; the views-package SettingsFragment has a separate
     * overload.
     */
    void inject( SettingsFragment2 settingsFragment2 );

    void inject( AddManualNectarCardFragment addManualNectarFragment );

    void inject( GooglePayTipsFragment googlePayTipsFragment );

    void inject( BottomNavigationFragment bottomNavigationFragment );

    void inject( ChangeNectarFragment fragment );

    void inject( GooglePayTipsPresenter presenterImpl );

    void inject( ResetPasswordPresenter resetPasswordPresenter );

    /**
     * AddManualNectarCardPresenter has an overload apart from AddManualNectarCardContract; which
     * one runs depends on the argument's compile-time type.
     */
    void inject( AddManualNectarCardPresenter addNectarCardPresenter );

    void inject( QuantityControlDialogFragment quantityControlDialogFragment );

    /**
     * LauncherPresenterImpl is matched separately by the next method, and LauncherFragment by a
     * third.
     */
    void inject( LauncherPresenter presenter );

    void inject( LauncherPresenterImpl nectarOfferTermsView );

    void inject( ChangePasswordFragment changePasswordFragment );

    void inject( ChangeNameFragment changeNameFragment );

    void inject( MyidInfoPresenter myidInfoPresenter );

    /**
     * The imported views-package VerifyEmailFragment; VerifyEmailFragment2 from
     * app.settings.verifyemail is a different type with its own overload.
     */
    void inject( VerifyEmailFragment verifyEmailFragment );

    void inject( ReceiptDetailPresenter receiptDetailPresenter );

    void inject( DialogDeleteAll dialogDeleteAll );

    void inject( ProfilePresenter changeNamePresenter );

    void inject( ShoppingListFragment shoppingListFragment );

    void inject( NectarInfoFragment nectarInfoFragment );

    void inject( OtpPresenter otpPresenter );

    void inject( NectarPricingDialogFragment nectarPricingDialogFragment );

    void inject( SelectStorePresenter startShoppingPresenter );

    void inject( PreferencesFragment preferencesFragment );

    void inject( TutorialDialogFragment tutorialDialogFragment );

    void inject( ConnectivityTipPresenterImpl presenter );

    void inject( TopTipsPresenter yourReceiptsPresenter );

    void inject( ScanQRCodeFragment scanQRCodeFragment );

    void inject( NectarOfferTermConditionFragment nectarOfferTermConditionFragment );

    /**
     * StartupFragment2 from app.startup; the views-package StartupFragment has its own overload,
     * and the declared type picks between them.
     */
    void inject( StartupFragment2 startupFragment2 );

    /**
     * ChangeEmailFragment2 from app.settings.changeemail, separate from the views-package
     * ChangeEmailFragment overload.
     */
    void inject( ChangeEmailFragment2 fragment );

    /**
     * Adapters such as BasketItemAdapter and NectarOffersAdapter are passed in the same way as
     * screens, each through its own overload.
     */
    void inject( BasketItemAdapter basketItemAdapter );

    void inject( BasketItemView basketItemView );

    void inject( LauncherFragment fragment );

    void inject( QuantityControlView quantityControlView );

    void inject( AddManualNectarCardContract addManualNectarPresenter );

    void inject( NectarOffersPresenter presenter );

    /**
     * Views-package SettingsFragment; SettingsFragment2 and SettingsWebViewFragment each have
     * their own overloads.
     */
    void inject( SettingsFragment settingsFragment );

    /**
     * An argument whose declared type has no overload of its own compiles against this method only
     * if that type is a subtype of BaseComponent.
     */
    void inject( BaseComponent baseComponent );

    void inject( DetagPresenter presenter );

    void inject( LeaveStorePresenter presenterImpl );

    void inject( RestrictedItemDialog restrictedItemDialog );

    /**
     * Activity-level overload; MainApplication has a separate one, so the activity and the
     * application are each passed in by their own call.
     */
    void inject( MainActivity mainActivity );

    void inject( AllDoneFragment fragment );

    void inject( PayUnavailablePresenter payUnavailablePresenter );

    void inject( NectarCardPresenter changeNectarPresenter );

    void inject( SelectStoreFragment selectStoreFragment );

    void inject( DraviTiaSetupFragment fragment );

    void inject( ScanToExitPresenterImpl scanToExitPresenterImpl );

    /**
     * ScanToDeletePresenterImpl overload; ScanToDeletePresenter and ScanToDeleteDialogFragment are
     * matched separately.
     */
    void inject( ScanToDeletePresenterImpl presenter );

    void inject( TutorialDialogPresenter presenter );

    void inject( ConnectivityTipDialogFragment fragment );

    /**
     * A reference declared as LeaveStorePresenter binds to that type's overload instead of this
     * one.
     */
    void inject( LeaveStorePresenterImpl ageUpdateVerificationFragment );

    void inject( RescanTutorialFragment2 rescanTutorialFragment2 );

    void inject( ReceiptFragment receiptFragment );

    void inject( CreateAccountFragment fragment );

    void inject( ChangePasswordPresenter changePasswordPresenter );

    void inject( YourReceiptsFragment yourReceiptsFragment );

    void inject( ShoppingBasketPresenter detagRulesFragment );

    /**
     * CustomerAlreadyExistsPresenter is matched by its own overload and
     * CustomerAlreadyExistsFragment by a third.
     */
    void inject( CustomerAlreadyExistsPresenterImpl tutorialCardsFragment2 );

    void inject( CantFindTillQRCodePresenter presenter );

    void inject( ResetPasswordFragment resetPasswordFragment );

    void inject( OnboardingFragment onboardingFragment );

    void inject( NectarPricingView nectarPricingView );

    void inject( CustomerAlreadyExistsPresenter presenter );

    /**
     * Views-package QRCodeGuideFragment; QRCodeGuideFragment2 is handled by its own overload.
     */
    void inject( QRCodeGuideFragment qrCodeGuideFragment );

    void inject( CantFindTillQRCodeFragment fragment );

    void inject( AllDonePresenter allDonePresenter );

    /**
     * Written with its full package name since it has no import; VerifyEmailFragment2 from
     * app.settings.verifyemail is a different type from the imported VerifyEmailFragment.
     */
    void inject( app.settings.verifyemail.VerifyEmailFragment2 postShopPresenter );

    void inject( StoreSelectPresenter storeSelectPresenterImpl );

    void inject( ShoppingListPresenter shoppingListPresenter );

    /**
     * JalsaTraFragment2 from app.jalsatra, distinct from the views-package JalsaTraFragment
     * overload.
     */
    void inject( JalsaTraFragment2 fragment );

    void inject( TutorialCardsFragment tutorialCardsFragment );

    void inject( LeaveStoreFragment leaveStoreFragment );

    void inject( LoginFragment loginFragment );

    void inject( ContactUsFragment fragment );

    void inject( ChangeEmailFragment fragment );

    /**
     * TutorialDialogPresenter and TutorialDialogFragment each have their own overload apart from
     * this Impl one.
     */
    void inject( TutorialDialogPresenterImpl fragment2 );

    void inject( NectarInfoPresenterImpl nectarPresenter );

    void inject( DraviTiaLoginFragment fragment );

    /**
     * Takes MainApplication, the only application-level target, passed under its own declared type
     * like every other target.
     */
    void inject( MainApplication mainApplication );

    void inject( QRCodeGuideFragment2 fragment );

    /**
     * A new target type needs its own inject method with that parameter type; declaring a second
     * method with the same parameter type would not compile.
     */
    void inject( CustomerAlreadyExistsFragment fragment );
}
