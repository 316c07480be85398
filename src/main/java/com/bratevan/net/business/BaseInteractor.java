package com.bratevan.net.business;

/**
 * Base of the G2 interactors: each one maps its repositories' entities into EntitiesWrapper states
 * for the presenters and runs the calls on the SchedulersProvider it is given.
 */
public abstract class BaseInteractor {
}
