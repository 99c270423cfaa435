/*
 * Empty package-private class that declares no fields, methods or constructors.
 */
package com.lornelin.khmerhoroscopecollection;

	class HoroscopeGridAdapterAccess {}
