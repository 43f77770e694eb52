/*
 * Serves incoming binder calls for one interface descriptor. The constructor registers this object
 * under the descriptor. onTransact passes the system's own transaction codes to Binder and checks
 * the caller's interface token. Only then does dispatchTransaction decode the call.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The receiving side of a binder interface: checks the interface token of each call and hands
 * the call's code and data to dispatchTransaction.
 */
public abstract class BinderStub extends Binder implements IInterface {
    protected BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract boolean dispatchTransaction(int code, Parcel parcel);

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the last call code are the binder's own (such as ping and dump).
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Reads the interface token at the start of the parcel and throws SecurityException when
        // it is not this descriptor. The call's arguments are read next.
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data);
    }
}
