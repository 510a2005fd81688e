/*
 * Takes the date picked in a date dialog, stores it as the age calculator fragment's selectedDate
 * string and shows it in that fragment's birth date field.
 */
package app.dallalio;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.AgeCalculator.AgeCalculator_fragment;

import app.intent.util.AppHelper;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final AgeCalculator_fragment fragment;

    public DateSetListener(AgeCalculator_fragment agecalculatorfragment) {
        this.fragment = agecalculatorfragment;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // DatePicker months are zero-based
        int i4 = i2 + 1;
        AppHelper.buildDate(i, i4, i3);
        AgeCalculator_fragment agecalculatorfragment = this.fragment;
        // The date is stored as day/month/year with no zero padding: picking 5 March 2020 arrives
        // as i=2020, i2=2, i3=5 and yields "5/3/2020".
        agecalculatorfragment.selectedDate = i3 + "/" + i4 + "/" + i;
        agecalculatorfragment.birthDateField.setText(agecalculatorfragment.selectedDate);
    }
}
