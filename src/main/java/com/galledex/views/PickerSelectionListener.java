/*
 * Receives the three picker indices and, when a callback is set and the indices are in range,
 * sends it the province name joined directly to the city name.
 */
package com.galledex.views;

import com.airsaid.pickerviewlibrary.d_2;

class PickerSelectionListener implements d_2.a_2 {

	final LocationPickerDialog host;

	PickerSelectionListener(LocationPickerDialog host) {

		this.host = host;
	}

	@Override
	public void a(int options1, int option2, int option3) {
		// District lists are range-checked too, though only province and city reach the address;
		// any failed check drops the selection silently.
		if ((host.callback != null) && host.cityNames.size() > options1
				&& host.cityNames.get(options1).size() > option2
				&& host.districtNames.size() > options1
				&& host.districtNames.get(options1).size() > option2
				&& host.districtNames.get(options1).get(option2).size() > option3) {
			String address = host.provinceNames.get(options1)
					.concat(host.cityNames.get(options1).get(option2));
			host.callback.a(address);
		}
	}
}
