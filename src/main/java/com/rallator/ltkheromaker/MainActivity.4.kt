package com.rallator.ltkheromaker

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.kanyun.kace.AndroidExtensions
import com.rallator.ltkheromaker.view.HeroCardPackagePreviewView

// Wires the card-pack selection checkboxes together so that only one source is active at a time
// and the card-pack preview follows the chosen source.
class MainActivity : AppCompatActivity(), AndroidExtensions {

    private fun setUpCardPackCheckBoxes() {
        findViewByIdCached<AppCompatCheckBox>(this, R.id.useInnerChooseHeroPackage).setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                // Clearing the other boxes fires their listeners with false, but this box already
                // reads as checked, so their all-unchecked test fails and the preview is not reset
                // to none.
                findViewByIdCached<AppCompatCheckBox>(this, R.id.useLocalChooseHeroPackage).isChecked = false
                findViewByIdCached<AppCompatCheckBox>(this, R.id.useCustomTextHeroPackage).isChecked = false
                findViewByIdCached<HeroCardPackagePreviewView>(this, R.id.ivCardPackagePreview).setInnerCardPackageId(null)
            } else if (!findViewByIdCached<AppCompatCheckBox>(this, R.id.useCustomTextHeroPackage).isChecked &&
                !findViewByIdCached<AppCompatCheckBox>(this, R.id.useLocalChooseHeroPackage).isChecked
            ) {
                // Reached only when no source box remains checked, such as when the user clears
                // the last checked one.
                findViewByIdCached<HeroCardPackagePreviewView>(this, R.id.ivCardPackagePreview).setNoneCardPackMode()
            }
        }

        findViewByIdCached<AppCompatCheckBox>(this, R.id.useLocalChooseHeroPackage).setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                // Unlike the other two sources, checking this box does not update the preview
                // here. It only clears the competing boxes.
                findViewByIdCached<AppCompatCheckBox>(this, R.id.useInnerChooseHeroPackage).isChecked = false
                findViewByIdCached<AppCompatCheckBox>(this, R.id.useCustomTextHeroPackage).isChecked = false
            } else {
                if (!findViewByIdCached<AppCompatCheckBox>(this, R.id.useCustomTextHeroPackage).isChecked &&
                    !findViewByIdCached<AppCompatCheckBox>(this, R.id.useInnerChooseHeroPackage).isChecked
                )
                    findViewByIdCached<HeroCardPackagePreviewView>(this, R.id.ivCardPackagePreview).setNoneCardPackMode()
            }
        }

        findViewByIdCached<AppCompatCheckBox>(this, R.id.useCustomTextHeroPackage).setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                findViewByIdCached<AppCompatCheckBox>(this, R.id.useLocalChooseHeroPackage).isChecked = false
                findViewByIdCached<AppCompatCheckBox>(this, R.id.useInnerChooseHeroPackage).isChecked = false
                // The name is read once, when the box is checked. Later edits to
                // etCardPackageName2 are not pushed to the preview from this listener.
                findViewByIdCached<HeroCardPackagePreviewView>(this, R.id.ivCardPackagePreview).setCustomCardPackText(
                    findViewByIdCached<TextInputEditText>(this, R.id.etCardPackageName2).text.toString()
                )
            } else {
                if (!findViewByIdCached<AppCompatCheckBox>(this, R.id.useInnerChooseHeroPackage).isChecked &&
                    !findViewByIdCached<AppCompatCheckBox>(this, R.id.useLocalChooseHeroPackage).isChecked
                )
                    findViewByIdCached<HeroCardPackagePreviewView>(this, R.id.ivCardPackagePreview).setNoneCardPackMode()
            }
        }
    }
}
