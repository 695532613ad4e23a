/*
 * Empty subclass of FirebaseInstanceIdService that inherits all its behavior unchanged.
 */
package com.zenvodor.land_calculator.utility;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class firebase_id extends FirebaseInstanceIdService {

}
