/*
 * Returns the User passed to its constructor; connect and onConfig read that user's type.
 */
package com.selrorex.model.user;

public final class UserUseCase {

    private final User user;

    public UserUseCase(User user, UserLocalRepository localRepository, UserRemoteRepository remoteRepository) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
