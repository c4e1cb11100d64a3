/*
 * Wraps OptionsPickerView for the screens. The option setters show the picker if it is hidden,
 * then load one or two columns. The select helpers turn the wheel to a value and fall back to the
 * first row when the value is not found. loadEnumOptions fills one column from a stored system
 * parameter and returns the entities, so that selectEnumOption can match one by name. The anchor
 * only positions the popup, and the select helpers ignore it.
 */
package braberio.youshon.com.framework.uibase.presenter;

import android.view.Gravity;
import android.view.View;

import com.pickerview.AddressPickerView;
import com.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.uibase.controller.BaseController;
import braberio.youshon.com.httpclient.entity.SystemParamsEnumEntity;

/**
 * A controller that also fills the option pickers of its screen. The subclasses call each helper
 * under their own names; the second name delegates to the first.
 */
public class BasePresenter extends BaseController {

    public ArrayList<String> toStringList(String[] items) {
        // Returns a new, modifiable list, which Arrays.asList alone would not give; a null array
        // throws.
        return new ArrayList<String>(Arrays.asList(items));
    }

    public ArrayList<String> toList(String[] items) {
        return toStringList(items);
    }

    public ArrayList<String> toOptionList(String[] items) {
        return toStringList(items);
    }

    /** Shows the picker over the bottom of the screen with one column of options. */
    public void setPickerOptions(View anchor, List<String> options, OptionsPickerView picker) {
        // show does nothing when the popup is already up, so calling this again only reloads the
        // column.
        show(anchor, picker);
        picker.setPicker(options);
    }

    /** Two independent columns, e.g. the lower and upper bound of a range. */
    public void setDoublePickerOptions(View anchor, List<String> options1, List<String> options2, OptionsPickerView picker) {
        show(anchor, picker);
        picker.setPicker(options1, options2);
    }

    public void selectPickerOption(View anchor, List<String> options, String selected, OptionsPickerView picker) {
        // indexOf gives -1 for an absent value, and max turns that into 0: "C" in [A, B] selects
        // A.
        picker.setSelectOptions(Math.max(0, options.indexOf(selected)));
    }

    public void selectDoublePickerOption(View anchor, List<String> options, String selected1, String selected2, OptionsPickerView picker) {
        // Both values are looked up in the same list, so this suits two columns with the same
        // options; each missing value falls back to row 0 on its own.
        picker.setSelectOptions(Math.max(0, options.indexOf(selected1)), Math.max(0, options.indexOf(selected2)));
    }

    /** The enum list of a system parameter (null when none is stored), shown by name in the picker. */
    public List<SystemParamsEnumEntity> loadEnumOptions(View anchor, String key, OptionsPickerView picker) {
        // Null means no enum list is stored: the picker is then neither shown nor filled, and the
        // caller gets null.
        List<SystemParamsEnumEntity> entities = UserSession.getInstance().parseSystemParams(key);
        if (entities != null) {
            ArrayList<String> names = new ArrayList<String>();
            for (SystemParamsEnumEntity entity : entities) {
                // The names keep the entities' order, so a picker row index is also an index into
                // the returned list.
                names.add(entity.getEnumName());
            }
            setPickerOptions(anchor, names, picker);
        }
        return entities;
    }

    public void selectEnumOption(View anchor, List<SystemParamsEnumEntity> entities, String selectedName, OptionsPickerView picker) {
        for (int i = 0; i < entities.size(); i++) {
            // The first entity whose name equals selectedName wins; with no match, or an empty
            // list, row 0 is selected.
            if (entities.get(i).getEnumName().equals(selectedName)) {
                picker.setSelectOptions(i);
                return;
            }
        }
        picker.setSelectOptions(0);
    }

    public void closePopup(OptionsPickerView picker, AddressPickerView addressPicker) {
        // Either picker may be null or already hidden, and each is dismissed only while it is
        // showing.
        if (picker != null && picker.isShowing()) {
            picker.dismiss();
        }
        if (addressPicker != null && addressPicker.isShowing()) {
            addressPicker.dismiss();
        }
    }

    public void showOptions(View anchor, List<String> options, OptionsPickerView picker) {
        setPickerOptions(anchor, options, picker);
    }

    /**
     * With two lists, unlike the three-argument form, this overload shows two columns.
     */
    public void setPickerOptions(View anchor, List<String> options1, List<String> options2, OptionsPickerView picker) {
        setDoublePickerOptions(anchor, options1, options2, picker);
    }

    public void showOptions(View anchor, List<String> options1, List<String> options2, OptionsPickerView picker) {
        setDoublePickerOptions(anchor, options1, options2, picker);
    }

    public void selectDefault(View anchor, List<String> options, String selected, OptionsPickerView picker) {
        selectPickerOption(anchor, options, selected, picker);
    }

    /**
     * Despite its name, this only selects a value in a picker that is already filled; it neither
     * shows it nor loads options.
     */
    public void showOptions(View anchor, List<String> options, String selected, OptionsPickerView picker) {
        selectPickerOption(anchor, options, selected, picker);
    }

    public void selectDefault(View anchor, List<String> options, String selected1, String selected2, OptionsPickerView picker) {
        selectDoublePickerOption(anchor, options, selected1, selected2, picker);
    }

    public void showRangeOptions(View anchor, List<String> options, String selected1, String selected2, OptionsPickerView picker) {
        selectDoublePickerOption(anchor, options, selected1, selected2, picker);
    }

    public List<SystemParamsEnumEntity> loadSystemParamOptions(View anchor, String key, OptionsPickerView picker) {
        return loadEnumOptions(anchor, key, picker);
    }

    public void selectDefaultParam(View anchor, List<SystemParamsEnumEntity> entities, String selectedName, OptionsPickerView picker) {
        selectEnumOption(anchor, entities, selectedName, picker);
    }

    public void showEntityOptions(View anchor, List<SystemParamsEnumEntity> entities, String selectedName, OptionsPickerView picker) {
        selectEnumOption(anchor, entities, selectedName, picker);
    }

    public void hidePickers(OptionsPickerView picker, AddressPickerView addressPicker) {
        closePopup(picker, addressPicker);
    }

    public void dismissPickers(OptionsPickerView picker, AddressPickerView addressPicker) {
        closePopup(picker, addressPicker);
    }

    private void show(View anchor, OptionsPickerView picker) {
        if (!picker.isShowing()) {
            // The anchor only identifies the window. The popup sits at its bottom-right corner,
            // offset -10 pixels on each axis.
            picker.showAtLocation(anchor, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
        }
    }
}
