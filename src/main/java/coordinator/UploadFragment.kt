/*
 * Hosts the upload feature. It gets its coordinator from Koin, passing itself as the parameter,
 * and builds the upload view model from that coordinator's factory. When uploaded documents are
 * observed, it shows a completion dialog whose callback tells the view model the documents were
 * uploaded.
 */
package coordinator

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.util.observeAndClear
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import ui.base.BaseIxsafenFragment

class UploadFragment : BaseIxsafenFragment<FeatureCoordinator, UploadScreen>() {

    override val coordinator by lazy { get<FeatureCoordinator> { parametersOf(this@UploadFragment) } }
    override val uploadViewModel by viewModels<UploadedDocumentsViewModel> { coordinator.viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uploadViewModel.uploadedDocuments.observeAndClear(this) {
            showCompletionDialog { uploadViewModel.notifyDocumentsUploaded() }
        }
    }

}
