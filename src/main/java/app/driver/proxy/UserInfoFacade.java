/*
 * A singleton that forwards each UserInfoApi getter for the driver's account, profile and car data
 * to the first implementation the service locator yields. That implementation is looked up once,
 * in the constructor. If the lookup yields null, getUserType returns 0 and every other getter
 * returns null. The delegate is the facade's only state, so each call reads whatever the
 * implementation holds at that moment.
 */
package app.driver.proxy;

import app.services.ServiceLocator;

public final class UserInfoFacade implements UserInfoApi {

    /**
     * Final: set once at construction, so the same implementation, or the same null, serves every
     * call.
     */
    private final UserInfoApi delegate;

    private UserInfoFacade() {
        // Uses of(...).getFirst(), as ActivityHandlerFacade does, while the other facades use
        // lookup(...).get(); whichever it is, the result is only null-checked at each call.
        this.delegate = ServiceLocator.of(UserInfoApi.class).getFirst();
    }

    public static UserInfoFacade getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final String getUserName() {
        return delegate != null ? delegate.getUserName() : null;
    }

    @Override
    public final String getAvatarUrl() {
        return delegate != null ? delegate.getAvatarUrl() : null;
    }

    @Override
    public final String getNickname() {
        return delegate != null ? delegate.getNickname() : null;
    }

    @Override
    public final String getEmail() {
        return delegate != null ? delegate.getEmail() : null;
    }

    @Override
    public final String getCity() {
        return delegate != null ? delegate.getCity() : null;
    }

    /**
     * Null here means either that there is no service or that the service returned no token, so
     * callers that attach it to requests must handle null.
     */
    @Override
    public final String getToken() {
        return delegate != null ? delegate.getToken() : null;
    }

    @Override
    public final int getUserType() {
        // 0 is returned without a service, so it cannot be told apart from a real user type of 0.
        return delegate != null ? delegate.getUserType() : 0;
    }

    @Override
    public final String getPhone() {
        return delegate != null ? delegate.getPhone() : null;
    }

    @Override
    public final String getDriverId() {
        return delegate != null ? delegate.getDriverId() : null;
    }

    /**
     * The facade passes the implementation's array through as is, adding no copy; without a
     * service it returns null, not an empty array.
     */
    @Override
    public final String[] getTags() {
        return delegate != null ? delegate.getTags() : null;
    }

    @Override
    public final String getRegion() {
        return delegate != null ? delegate.getRegion() : null;
    }

    @Override
    public final String getCompany() {
        return delegate != null ? delegate.getCompany() : null;
    }

    @Override
    public final String getAddress() {
        return delegate != null ? delegate.getAddress() : null;    }

    @Override
    public final String getSex() {
        return delegate != null ? delegate.getSex() : null;
    }

    @Override
    public final String getBirthday() {
        return delegate != null ? delegate.getBirthday() : null;
    }

    @Override
    public final String getNationality() {
        return delegate != null ? delegate.getNationality() : null;
    }

    @Override
    public final String getIdNumber() {
        return delegate != null ? delegate.getIdNumber() : null;
    }

    /**
     * As with getTags, the result is null rather than an empty array when there is no service, so
     * callers must null-check before iterating.
     */
    @Override
    public final String[] getLanguages() {
        return delegate != null ? delegate.getLanguages() : null;
    }

    @Override
    public final String getCarNo() {
        return delegate != null ? delegate.getCarNo() : null;
    }

    @Override
    public final String getCarModel() {
        return delegate != null ? delegate.getCarModel() : null;
    }

    @Override
    public final String getCarColor() {
        return delegate != null ? delegate.getCarColor() : null;
    }

    @Override
    public final String getLicense() {
        return delegate != null ? delegate.getLicense() : null;
    }

    @Override
    public final String getCreateTime() {
        return delegate != null ? delegate.getCreateTime() : null;
    }

    @Override
    public final String getUpdateTime() {
        return delegate != null ? delegate.getUpdateTime() : null;
    }

    @Override
    public final String getStatus() {
        return delegate != null ? delegate.getStatus() : null;
    }

    @Override
    public final String getRemark() {
        return delegate != null ? delegate.getRemark() : null;
    }

    @Override
    public final String getExtra() {
        return delegate != null ? delegate.getExtra() : null;
    }

    @Override
    public final String getSource() {
        return delegate != null ? delegate.getSource() : null;
    }

    @Override
    public final String getChannel() {
        return delegate != null ? delegate.getChannel() : null;
    }

    @Override
    public final String getHostAddr() {
        // The last forwarded getter; like the others it passes the delegate's value through
        // unchanged, or null when there is none.
        return delegate != null ? delegate.getHostAddr() : null;
    }

    /**
     * Holder idiom: the constructor, and so the service lookup, runs once, on the first
     * getInstance call.
     */
    private static final class InstanceHolder {
        static final UserInfoFacade INSTANCE = new UserInfoFacade();
    }
}
