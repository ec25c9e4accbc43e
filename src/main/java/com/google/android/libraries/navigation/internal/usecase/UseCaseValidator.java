/*
 * Stateless singleton EnumVerifier for UseCase: INSTANCE is created once in the static block, and
 * isInRange accepts a number exactly when UseCase.forNumber finds a constant for it.
 */
package com.google.android.libraries.navigation.internal.usecase;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class UseCaseValidator implements EnumVerifier
{

	public static final EnumVerifier INSTANCE;

	private UseCaseValidator()
	{
	}

	@Override
	public final boolean isInRange(int number)
	{
		return UseCase.forNumber(number) != null;
	}

	static
	{
		UseCaseValidator mapkeytypeverifier = new UseCaseValidator();
		INSTANCE = mapkeytypeverifier;
	}
}
