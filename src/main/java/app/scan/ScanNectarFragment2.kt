/*
 * Runs a barcode-scanning screen component. Once onPreviewReady supplies a preview surface,
 * startCamera asks the injected scanner for EAN codes and sends each decoded string through
 * processScannedCode. An accepted code is stored in enteredCardNumber, confirmed through the
 * action listener and passed to navigation, whose flow flag depends on whether the user already
 * has a card. The stored number blocks any later scan until resetNectarCard clears it. attachView
 * must run before a submission, because submitNectarCard reads the late-initialised view.
 */
package app.scan

import android.content.Context
import app.api.AnalyticsService
import app.api.ApiServiceIdentity
import app.api.NectarScanEvent
import app.base.BaseComponent
import app.navigation.ActionListener
import app.navigation.BarcodeFormat
import app.navigation.CameraScanner
import app.navigation.ProductLookup
import app.util.CardNumberUtils
import com.alnolia.ssa.presentation.views.shared.CameraSourcePreview
import javax.inject.Inject
import kotlinx.coroutines.Job

class ScanNectarFragment2(
  context: Context,
) : BaseComponent(context), ScanNectarContract {
  lateinit var view : ScanNectarView
  private var cameraSourcePreview: CameraSourcePreview? = null
  @Inject lateinit var cameraService : CameraScanner
  private var scanJob : Job? = null
  /**
   * Empty means no card has been accepted yet; any non-empty value makes processScannedCode reject
   * every further code.
   */
  private var enteredCardNumber : String = ""

  @Inject lateinit var firebaseAnalyticsService : AnalyticsService
  @Inject lateinit var vibrationService: ActionListener
  @Inject lateinit var scanHelper : ApiServiceIdentity

  override fun injectDependencies() {
    appComponent.inject(this)
  }

  override fun attachView(view: ScanNectarView) {
    this.view = view
  }

  override fun stopScanning() {
    cameraService.stopScanning()
    firebaseAnalyticsService.logEvent(NectarScanEvent.ScannerClosed)
  }

  override fun resetNectarCard() {
    enteredCardNumber = ""
  }

  // Accepts codes starting with "299" whose last 11 digits form a valid card number.
  fun processScannedCode(nectarCard: String): Boolean {
    // Guards against repeat decodes: after one acceptance, later callbacks return false without
    // navigating again.
    if (enteredCardNumber.isNotEmpty()) {
      return false
    }
    // Example: "2990012345678" starts with "299", so its last 11 characters, "90012345678", are
    // validated and, if valid, submitted. A code shorter than 11 characters is validated whole.
    return if (nectarCard.startsWith("299") && CardNumberUtils.isValidCardNumber(nectarCard.takeLast(11))) {
      submitNectarCard(nectarCard.takeLast(11))
      true
    } else {
      false
    }
  }

  override fun onPreviewReady(cameraSourcePreview: CameraSourcePreview): Boolean {
    this.cameraSourcePreview = cameraSourcePreview
    // The preview is stored first because startCamera passes this field to the scanner; the
    // returned value is whatever the scanner reports.
    return startCamera()
  }

  override fun onCloseClicked() {
    firebaseAnalyticsService.logEvent(NectarScanEvent.ManualEntryFromScanButton)
    view.onCameraServiceStopped()
    navigationService.navigateToManualEntry()
  }

  override fun onEnterManually() {
    navigationService.navigateToManualEntry()
  }

  override fun cancelJob() {
    scanJob?.cancel()
  }

  fun submitNectarCard(nectarCard: String) {
    enteredCardNumber = nectarCard
    vibrationService.onConfirm()
    // Reading the view throws if it has not been attached yet.
    view
    if (!userDataProvider.hasNectarCard) {
      navigationService.navigateToNectarCard(nectarCard,isNectarCardFlow = true)
    } else {
      navigationService.navigateToNectarCard(nectarCard,isNectarCardFlow = false)
    }
  }

  fun startCamera(): Boolean = cameraService.startScanning(
    cameraSourcePreview,
    arrayOf(BarcodeFormat.Ean),
    object : ProductLookup {
      override suspend fun lookupProduct(code: String) {
        if (processScannedCode(code)) {
          // The scanner is stopped only on acceptance, so rejected codes leave scanning running.
          cameraService.stopScanning()
        }
      }
    }
  )
}
