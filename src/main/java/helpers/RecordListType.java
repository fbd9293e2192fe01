package helpers;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gson's type of a saved list: rows of string fields.
 */
public class RecordListType extends TypeToken<ArrayList<HashMap<String, String>>> {
}
