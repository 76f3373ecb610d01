// Small replacement of the cn.itsite.abase library for this app, written from the app's callers.
package cn.itsite.abase.mvp.model.base;

import cn.itsite.abase.mvp.contract.base.BaseContract;

public class BaseModel implements BaseContract.Model {
}
