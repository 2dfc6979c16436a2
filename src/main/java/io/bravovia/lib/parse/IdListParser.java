/*
 * Parses comma-separated ids: "1, 2,3" gives [1, 2, 3], while an empty or blank part, as in "" or
 * "1,", throws NumberFormatException.
 */
package io.bravovia.lib.parse;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class IdListParser {

	public final List parseIdList(String csv) {
		char[] delimiters = {','};

		Object[] parts = StringsKt.split(csv, delimiters, false, 0).toArray(new String[0]);

		ArrayList<Long> list = new ArrayList<>(parts.length);
		for (Object obj : parts) {
			list.add(Long.parseLong(StringsKt.trim((String) obj).toString()));
		}
		return list;
	}
}
