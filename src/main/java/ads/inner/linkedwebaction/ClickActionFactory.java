/*
 * Turns a content record's list of click action type codes into a linked chain of actions.
 * buildActions asks createAction for each code in list order, drops codes that yield no action,
 * and sets the next field of each action to the one after it. It returns the head of that chain,
 * or an EmptyClickAction when its inputs are null or no code gives an action.
 */
package ads.inner.linkedwebaction;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import java.util.ArrayList;
import java.util.Map;

import ad.content.cache.BaseAction;
import ad.content.cache.Logger;

public class ClickActionFactory {
	// Builds one action per click action type and chains them through "next"; returns the first one.
	public static BaseAction buildActions(Context context, ContentRecord contentRecord,
										  Map<String, String> actionExtras, boolean
												  firstClickInapp) {
		if (context == null || contentRecord == null || actionExtras == null) {
			return new EmptyClickAction();
		}

		ArrayList<BaseAction> actions = null;

		if (contentRecord.clickActionList != null && contentRecord.clickActionList.size() > 0) {
			actions = new ArrayList<BaseAction>(contentRecord.clickActionList.size());
			// A repeated code yields a separate action each time, so [1, 1] gives a chain of two
			// web actions.
			for (Integer type : contentRecord.clickActionList) {
				BaseAction action = createAction(context, contentRecord, actionExtras, type);
				if (action != null) {
					// Every action in the chain gets the same in-app flag.
					action.isInApp = firstClickInapp;
					actions.add(action);
				}
			}
		}

		if (actions == null || actions.size() <= 0) {
			return new EmptyClickAction();
		}

		BaseAction lastAction = null;
		// For actions [A, B, C] this sets A.next = B and B.next = C; the last action's next field
		// is not set here.
		for (BaseAction action : actions) {
			if (lastAction != null) {
				lastAction.next = action;
			}
			lastAction = action;
		}

		BaseAction resultAction = actions.get(0);
		return resultAction;
	}

	// Returns null for unsupported types.
	public static BaseAction createAction(Context context, ContentRecord contentRecord,
										   Map<String, String> actionExtras, Integer type) {
		BaseAction action = null;
		// The switch unboxes type, so a null entry in the list throws NullPointerException.
		switch (type) {
			case 1:
				action = new InnerWebAction(context, contentRecord, false, "3.4.58.301",
						actionExtras);
				break;
			case 4:
				action = new InnerWebAction(context, contentRecord, true, "3.4.58.301",
						actionExtras);
				break;
			case 3:
				action = new ShareAction(context, contentRecord);
				break;
			case 14:
				// Type 14 builds an action only when the extras map "is_allow_gp_action" to "1";
				// otherwise it returns null and buildActions skips it.
				if (actionExtras != null && "1".equals(actionExtras.get("is_allow_gp_action"))) {
					action = new RecordActionHandler(context, contentRecord, true, "3.4.58.301", actionExtras);
				}
				break;
			case 12:
				action = new ActionTwelve(context, contentRecord);
				break;
			case 5:
				action = new ContentAction(context, contentRecord);
				break;
			case 11:
				action = new ActionEleven(context, contentRecord);
				break;
			case 300:
				action = new ad.content.cache.ads.content.linkedwebaction.OpenArAction(context, contentRecord, true, "3.4.58.301", actionExtras);
				break;
			case 6:
				action = new AppEnterActionHandler(context, contentRecord);
				break;
			case 7:
				action = new ActionSeven(context, contentRecord);
				break;
			case 8:
				action = new ActionEight(context, contentRecord);
				break;
			case 9:
				action = new ActionNine(context, contentRecord);
				break;
			// Unlike an unknown code, type 0 yields a real action, so it takes a place in the
			// chain.
			case 0:
				action = new EmptyClickAction();
				break;
			case 2:
				action = new ParamAction(context, contentRecord, actionExtras);
				break;
			default:
				// Unknown codes are logged and give null, which buildActions leaves out of the
				// chain.
				Logger.error("\u8836\u7229\u7ac8\u7cf4\u9b1a\u7c72\u9b1a", "unsupport action:" + type);
		}

		return action;
	}
}
