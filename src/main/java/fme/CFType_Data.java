/*
 * Checks dates written as four, two and two digits joined by hyphens, and formats dates the same
 * way.
 */
package fme;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A date written yyyy-mm-dd.
 */
class CFType_Data extends CFType {

	CFType_Data() {
		super('D');
	}

	String valida(String s) {
		return parse_date(s) == null ? "Data inválida (aaaa-mm-dd)" : null;
	}

	static Date parse_date(String s) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		// Without leniency, a month such as 13 fails instead of rolling into the next year; the
		// pattern also rejects fields with fewer digits.
		f.setLenient(false);
		try {
			return s.matches("\\d{4}-\\d{2}-\\d{2}") ? f.parse(s) : null;
		} catch (ParseException e) {
			return null;
		}
	}

	static String to_string(Date d) {
		return new SimpleDateFormat("yyyy-MM-dd").format(d);
	}
}
