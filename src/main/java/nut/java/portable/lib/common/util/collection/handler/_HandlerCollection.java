/*
 * Gives static access to the shared collection factory, on top of the lite collection helpers it
 * inherits.
 */
package nut.java.portable.lib.common.util.collection.handler;

import nut.java.portable.lib.common.lite.outer.util.collection._L_HandlerCollection;
import nut.java.portable.lib.common.util.collection.core._ICollectionFactory;
import nut.java.portable.reflect.common.API;

@API
public class _HandlerCollection extends _L_HandlerCollection {

	/**
	 * Protected, so the helper is not made directly but can still be extended.
	 */
	protected _HandlerCollection() { }

	public static _ICollectionFactory factory() {
		return instanceFactory().sharedInstance(_ICollectionFactory.class);
	}
}
