/*
 * Converts VersionKey lists to and from a JSON array of objects. toJson and fromJson use the same
 * three keys, for major, label and minor, so the output of one reads back with the other.
 */
package io.bravovia.lib.parse.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.bravovia.lib.consent.VersionKey;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ConsentJsonCodec {

	public final String toJson(List entries) {
		JsonArray jsonArray = new JsonArray();
		for (VersionKey entry : (List<VersionKey>) entries) {
			JsonObject jsonObject = new JsonObject();
			jsonObject.addProperty("get_date", Integer.valueOf(entry.major));
			jsonObject.addProperty("custom_purposes_transparency", entry.label);
			jsonObject.addProperty("parent_process", Integer.valueOf(entry.minor));
			jsonArray.add(jsonObject);
		}
		return jsonArray.toString();
	}

	public final List fromJson(String str) {
		// Input that is not a JSON array throws IllegalStateException here; a missing key later
		// throws NullPointerException.
		JsonArray asJsonArray = JsonParser.parseString(str).getAsJsonArray();
		// This is only a capacity hint; JsonArray is not a Collection, so the default of 10 is
		// used.
		ArrayList<VersionKey> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(asJsonArray, 10));
		for (JsonElement element : asJsonArray) {
			JsonObject asJsonObject = element.getAsJsonObject();
			list.add(
				new VersionKey(
					asJsonObject.get("get_date").getAsInt(),
					asJsonObject.get("custom_purposes_transparency").getAsString(),
					asJsonObject.get("parent_process").getAsInt()
				)
			);
		}
		return list;
	}
}
