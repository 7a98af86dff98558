/*
 * Lets the user take a photo or pick one from the gallery, checks that it is a JPEG, compresses it
 * and uploads it for attendance. The companion show method stores the flag and student id in the
 * arguments and attaches the result callback. In onViewCreated the dialog reads those arguments,
 * wires the buttons and observes the view model's upload result. Both photo sources come back
 * through onActivityResult, which validates the file and hands it to uploadImage. uploadImage
 * picks the upload call by flag, and the observer reports success or the error text to the
 * callback and then closes the dialog.
 */
package com.seldevex.app.ui.mine.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.appbase.BottomSheetDialog
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.other.util.CompressImageHelper
import com.seldevex.app.other.util.FileSelectUtils
import com.seldevex.app.other.util.ImageUtil
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.permission.PermissionType
import com.seldevex.app.other.util.permission.RequestPermissionData
import com.seldevex.app.other.util.permission.getRequestPermissionFragment
import com.seldevex.app.ui.mine.vm.MineViewModel

import io.reactivex.disposables.Disposable

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.koin.androidx.viewmodel.ext.android.viewModel

class UploadAttendancePhotoDialog : BaseBottomDialogFragment() {
  private val mineViewModel: MineViewModel by viewModel()
  private lateinit var mBtnClose: TextView
  private lateinit var mBtnTakePicture: TextView
  private lateinit var mBtnCheckOnPhotos: TextView
  private var disposable: Disposable? = null
  private var mListener: ((value: String) -> Unit)? = null
  private var mStudentId: String? = null
  private var mFlag: String? = null

  /**
   * Returns true when no callback is attached. mListener is only held in memory and is not in the
   * arguments bundle, so a dialog rebuilt from saved state has none.
   */
  override fun getInterceptShowAction(): Boolean {
    return mListener == null
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return BottomSheetDialog(requireContext(), R.style.CustomerRelationshipDialogStyle)
  }

  override fun onCreateView(savedInstanceState: Bundle?, inflater: LayoutInflater, container: ViewGroup?): View {
    return inflater.inflate(R.layout.dialog_upload_attendance_photo, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A flag of "t" selects the multipart upload in uploadImage. Any other value uses uploadFileS
    // with the student id.
    mFlag = requireArguments().getString(FLAG)
    mStudentId = requireArguments().getString(STUDENT_ID)
    mBtnClose = view.findViewById(R.id.btn_close)
    mBtnTakePicture = view.findViewById(R.id.btn_take_picture)
    mBtnCheckOnPhotos = view.findViewById(R.id.btn_check_on_photos)

    mBtnClose.setOnClickListener(ViewSingleClickListener {
      dismissAllowingStateLoss()
    })
    mBtnTakePicture.setOnClickListener(ViewSingleClickListener {
      StartActivityUtil.startTakePictureActivity(this, requireActivity(), TAKE_PICTURE_REQUEST)
    })
    mBtnCheckOnPhotos.setOnClickListener(ViewSingleClickListener {
      // Storage permission is requested before the gallery opens. The trailing block is what
      // launches the image picker.
      requireActivity().getRequestPermissionFragment().request(
        RequestPermissionData(
          getString(R.string.permission_upload_attendance_photo_tip),
          PermissionType.STORAGE
        ),
      ) {
        var intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, PICK_IMAGE_REQUEST)
      }
    })

    // The observer uses result.consume. Success with non-null data passes a fixed success text to
    // the callback. Error passes the exception's message instead. Both outcomes hide the loading
    // dialog and dismiss this dialog, while a loading state only shows the spinner.
    mineViewModel.dataResult.observe(viewLifecycleOwner) { result ->
      result.consume?.let { consume ->
        (consume as? HandleResult.Success)?.let {
          it.data?.let {
            mListener?.invoke("上传成功")
            hideLoadingDialog()
            dismissAllowingStateLoss()
          }
        }

        if (consume.isLoading()) {
          showLoadingDialog()
        }

        (consume as? HandleResult.Error)?.let {
          val exception = it.throwable
          // If localizedMessage is null, toString() turns it into the text "null".
          mListener?.invoke(exception.localizedMessage.toString())
          hideLoadingDialog()
          dismissAllowingStateLoss()
        }
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    disposable?.dispose()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // 返回正确结果并且获取到路径则上传
    if (resultCode == Activity.RESULT_OK && requestCode == TAKE_PICTURE_REQUEST) {
      if (data != null) {
        val file = File(data.getStringExtra("file_path") ?: return)
        // Only JPEG files are uploaded. Anything else shows a toast and stops here.
        if (!ImageUtil.isJPEG(file)) {
          showToast("请上传jpg、jpeg文件格式的照片")
          return
        }
        // Passes 0 for a camera photo and 1 for a gallery pick.
        uploadImage(file, 0)
      }
    }

    if (resultCode == Activity.RESULT_OK && requestCode == PICK_IMAGE_REQUEST) {
      if (data != null) {
        // The gallery returns a content Uri, which is turned into a file path. Existence is
        // checked first, so a missing file gets its own toast before the format check runs.
        val filePath = FileSelectUtils.getFileAbsolutePath(requireContext(), data.data)
        val file = File(filePath)
        if (file.exists()) {
          if (!ImageUtil.isJPEG(file)) {
            showToast("请上传jpg、jpeg文件格式的照片")
            return
          }
          uploadImage(file, 1)
        } else {
          showToast("图片不存在")
        }
      }
    }
  }

  private lateinit var mCompressBitmapHelper: CompressImageHelper
  /**
   * Compresses the image toward a 2 * 1024 * 1024 = 2,097,152 byte limit. The upload starts inside
   * the helper's callback, which receives the compressed file.
   */
  fun uploadImage(file: File, type: Int) {
    if (file.exists()) {
      // A new helper is created for every upload.
      mCompressBitmapHelper = CompressImageHelper()
      mCompressBitmapHelper.compressImage(file, 2 * 1024 * 1024L) {
        try {
          // With flag "t", the file is sent as a multipart part named "file", with its media type
          // worked out from the path. Otherwise, if no student id was given, mStudentId.toString()
          // sends the text "null".
          if (mFlag == "t") {
            val requestBody = RequestBody.create(
              MediaType.parse(mineViewModel.getFileType(it.path)),
              it,
            )
            // MultipartBody.Part 的partName是用file
            val body = MultipartBody.Part.createFormData("file", it.name, requestBody)
            mineViewModel.uploadFileT(body)
          } else {
            mineViewModel.uploadFileS(it, mStudentId.toString())
          }
        } catch (e: Exception) {
        }
      }
    }
  }

  companion object {
    private const val FLAG = "flag"
    private const val STUDENT_ID = "student_id"
    /**
     * These request codes tell the gallery result apart from the camera result in
     * onActivityResult.
     */
    private const val PICK_IMAGE_REQUEST = 1
    private const val TAKE_PICTURE_REQUEST = 100

    /**
     * 上传考勤照片
     * 拍照或从相册选取图片后，压缩后上传相应接口
     */
    fun show(fragmentManager: FragmentManager, flag: String, studentId: String? = null, listener: (value: String) -> Unit) {
      // The flag and student id go into the arguments so they are restored after recreation. The
      // listener is only assigned to the field.
      UploadAttendancePhotoDialog().apply {
        arguments = Bundle().apply {
          putString(FLAG, flag)
          putString(STUDENT_ID, studentId)
        }
        mListener = listener
      }.show(fragmentManager, "upload_attendance")
    }
  }
}
