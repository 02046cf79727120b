/*
 * ViewModel with no state or methods of its own.
 */
package com.dallevex.magics.homepage.authenticate;

import androidx.lifecycle.ViewModel;

public class AuthenticateViewModel extends ViewModel {
}
